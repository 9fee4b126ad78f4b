package com.app.tgtg.customview.manufactureaddressfragment

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** An address line of the manufacturer delivery form. */
class AddressEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs)
