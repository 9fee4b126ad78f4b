package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The buy button that pays with the user's preferred method in one tap; the checkout screens only
 * place it in their layouts.
 */
class PreferredBuyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
