package com.app.tgtg.customview.manufactureaddressfragment

import android.view.View
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** An address line of the manufacturer delivery form. */
class AddressEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    /** The field's view binding; its root is the field itself (a popup anchors to it). */
    val binding: m5.a_2 get() = object : m5.a_2 { override val root: View get() = this@AddressEditText }
}
