package com.app.tgtg.activities.orderview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.orderview.actions.RedeemListener
import binding.OrderRedeemerBinding
import com.app.tgtg.R

/**
 * The order sheet's slide-to-redeem control: a description above a slider with a label that fades
 * as it moves. Sliding it to the end calls the redeem listener; letting go earlier springs it back.
 */
class OrderRedeemer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: OrderRedeemerBinding

    private var listener: RedeemListener? = null

    /** Called when the slider reaches its end; null until set. */
    val redeemListener: RedeemListener?
        get() = listener

    init {
        orientation = VERTICAL
        val description = TextView(context)
        val slider = SeekBar(context).apply { max = 100 }
        val label = TextView(context).apply {
            gravity = Gravity.CENTER
            setText(R.string.order_bottom_sheet_slide_to_collect)
        }
        val track = FrameLayout(context).apply {
            addView(slider, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            addView(label, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        addView(description)
        addView(track, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = OrderRedeemerBinding(this, description, slider, label)
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The label fades out over the first half of the slide.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                label.alpha = 1 - progress.toFloat() / 100 * 2
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Only progress 96 or above counts as completed.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress > 95) redeemListener?.redeem() else seekBar.progress = 0
            }
        })
    }

    fun setRedeemListener(redeemListener: RedeemListener) {
        listener = redeemListener
    }
}
