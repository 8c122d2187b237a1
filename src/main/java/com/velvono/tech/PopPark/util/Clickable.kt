/*
 * A ClickableSpan that forwards each click to the supplied View.OnClickListener and draws its span
 * of text in a fixed colour, with or without an underline.
 */
package com.velvono.tech.PopPark.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable : ClickableSpan {

    private val clickListener: View.OnClickListener
    private val context: Context
    private val textColor: Int
    private val isUnderlineText: Boolean

    constructor(clickListener: View.OnClickListener, context: Context, textColor: Int, isUnderlineText: Boolean) : super(){
        this.clickListener = clickListener
        this.context = context
        this.textColor = textColor
        this.isUnderlineText = isUnderlineText
    }

    override fun onClick(view: View) {
        clickListener.onClick(view)
    }
    /**
     * The parent call runs first so the default link styling is applied, and then its underline
     * and colour are replaced by the values given to the constructor.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setUnderlineText(isUnderlineText)
        ds.color = textColor
    }
}
