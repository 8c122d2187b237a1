package com.velvono.tech.PopPark.base.ui

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

/**
 * Title-bar model; back clicks are delegated to the supplied callback.
 */
class BaseTitleModule(private val balckOnclick: BalckOnclick) : BaseObservable() {

    @Bindable
    var titleHead: String? = null
        set(value) {
            field = value
            // generated binding id of titleHead
            notifyPropertyChanged(96)
        }
        get() {
            // Null is read as "", so bound text never receives null.
            return if (field == null) "" else field
        }
    @Bindable
    var titleSubHead: String? = null
        set(value) {
            field = value
            // generated binding id of titleSubHead
            notifyPropertyChanged(98)
        }
        get() {
            return if (field == null) "" else field
        }

    /**
     * The view parameter fits the data-binding click signature and is ignored.
     */
    fun back(view: View) {
        balckOnclick.onClick()
    }

    interface BalckOnclick {
        fun onClick()
    }

}
