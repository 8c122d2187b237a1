/*
 * Screen for writing feedback. The layout's binding gets a title module, whose back action
 * finishes the activity, an image set and a FeedbackModule. A TextWatcher keeps module.feed equal
 * to what is typed in the adjust field.
 */
package com.velvono.tech.PopPark.user.feedback

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivityFeedbackBinding

class FeedbackActivity : AppCompatActivity(), BaseTitleModule.BalckOnclick {

    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Created with the activity, so text held in feed is lost when the activity is recreated.
     */
    private val module = FeedbackModule()

    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        val titleModule = BaseTitleModule(this)
        titleModule.titleHead = "意见反馈"
        // bl is the binding of the included title layout. The !! throws if that binding is
        // missing.
        binding.bl!!.baseTitleModule = titleModule
        binding.imageSet = ChanggeImae()
        binding.feed = module
        binding.adjust.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after every edit and stores the field's whole text, not the change. For
                // example, typing "ab" sets feed to "a", then to "ab".
                if (s.toString() != module.feed) module.feed = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

}
