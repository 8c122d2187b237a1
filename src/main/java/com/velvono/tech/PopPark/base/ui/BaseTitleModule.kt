/*
 * Observable title-bar model for data binding. Each setter stores its text and notifies its BR id,
 * and each getter returns an empty string instead of null. A back click is forwarded to the
 * supplied callback.
 */
package com.velvono.tech.PopPark.base.ui

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

import com.velvono.tech.PopPark.BR

class BaseTitleModule(private val balckOnclick: BalckOnclick) : BaseObservable() {

    @Bindable
    var titleHead: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.titleHead)
        }
        get() {
            return if (field == null) "" else field
        }
    @Bindable
    var titleSubHead: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.titleSubHead)
        }
        get() {
            return if (field == null) "" else field
        }

    /**
     * The unused view parameter gives the method the signature that layouts need to bind it as an
     * onClick handler.
     */
    fun back(view: View) {
        balckOnclick.onClick()
    }

    interface BalckOnclick {
        fun onClick()
    }

}
