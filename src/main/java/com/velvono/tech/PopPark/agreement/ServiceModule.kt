/*
 * Observable model that gives the bound layout the agreement drawable resource id.
 */
package com.velvono.tech.PopPark.agreement

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.velvono.tech.PopPark.R

class ServiceModule : BaseObservable() {
   @Bindable
   var agreementIcon: Int = R.drawable.s_agreement

}
