package app.itemview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ItemViewAnimationRunnable(private val layout: ConstraintLayout, private val threshold: Int) : Runnable {

    override fun run() {
        // 0 fades the layout out and hides it afterwards; any other value hides it at once.
        when (threshold) {
            // Waits 3000 ms, then fades out over 400 ms while moving up 40 px.
            0 -> {
                layout.animate().apply {
                    setDuration(400)
                    alpha(0f)
                    translationY(-40f)
                    setStartDelay(3000)
                    // The end action runs this class again with 1, which hides the layout.
                    withEndAction(
                        ItemViewAnimationRunnable(layout, 1)
                    )
                }.start()
            }
            else -> {
                layout.visibility = View.GONE
            }
        }
    }
}
