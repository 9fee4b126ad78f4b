package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.tgtg.model.remote.payment.PaymentType

/**
 * The buy button that pays with the user's preferred method in one tap; the order overview shows
 * it for a preferred method that is not a card.
 */
class PreferredBuyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Shows the button with the icon of [paymentType]; a tap runs [onClick]. */
    fun show(paymentType: PaymentType, onClick: View.OnClickListener) {
        removeAllViews()
        gravity = Gravity.CENTER
        addView(ImageView(context).apply { setImageResource(paymentType.iconResId) })
        setOnClickListener(onClick)
        isClickable = true
        isEnabled = true
        visibility = View.VISIBLE
    }
}
