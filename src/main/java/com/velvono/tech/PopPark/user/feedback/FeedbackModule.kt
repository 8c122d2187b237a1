package com.velvono.tech.PopPark.user.feedback

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R

/**
 * The feedback screen: its icon, the text typed so far, and whether it can be sent.
 */
class FeedbackModule : BaseObservable() {

    @get:Bindable
    val icon = R.drawable.feed_ic

    @get:Bindable
    var feed: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.feed)
            canFeed = value.isNotBlank()
        }

    @get:Bindable
    var canFeed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canFeed)
        }
}
