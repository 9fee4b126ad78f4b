package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.checkout.overview.MessageBarRunnable
import com.app.tgtg.R

/**
 * The bar at the top of a screen that tells the user the connection is lost. show() fades it in
 * and, through MessageBarRunnable mode 0, fades it out again after 3 s; hide() removes it at once.
 */
class MessageBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val text = TextView(context)
        text.setText(R.string.message_bar_no_connection)
        addView(text)
        visibility = View.INVISIBLE
    }

    fun show() {
        animate().cancel()
        alpha = 0f
        translationY = -20f
        visibility = View.VISIBLE
        animate().alpha(1f).translationY(0f).setDuration(200L).setStartDelay(0L)
            .withEndAction(MessageBarRunnable(this, 0)).start()
    }

    fun hide() {
        animate().cancel()
        visibility = View.INVISIBLE
    }
}
