/*
 * A slide-to-redeem listener shared by two layouts, chosen by kind. Dragging fades the slide
 * label. Releasing above 95 redeems, and anything lower resets the slider.
 */
package app.orderview.actions

import android.widget.SeekBar
import binding.OrderRedeemerBinding
import app.ui.binding.SheetBinding
import com.app.tgtg.activities.orderview.OrderRedeemer
import m5.a_2
import widgets.resetSlider

/**
 * With kind 0, owner must be an OrderRedeemerBinding and target an OrderRedeemer. Any other kind
 * expects a SheetBinding and a RedeemListener, or the casts throw.
 */
class SeekBarListener(val target: Any, val owner: a_2, val kind: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(sd: SeekBar, p: Int, u: Boolean) {
        // Alpha falls twice as fast as progress: 0 gives 1, 50 gives 0, and 100 gives -1.
        when (kind) {
            0 -> {
                (owner as OrderRedeemerBinding).slideLabel.alpha = 1 - p.toFloat() / 100 * 2
                return
            }

            else -> {
                (owner as SheetBinding).collectView.binding.slideLabel.alpha = 1 - p.toFloat() / 100 * 2
                return
            }
        }
    }

    override fun onStartTrackingTouch(sd: SeekBar) {}

    // Releasing the slider near its end completes the action; otherwise the slider goes back to the start.
    override fun onStopTrackingTouch(sd: SeekBar) {
        when (kind) {
            0 -> {
                // If redeemListener is null, a release above 95 neither redeems nor resets the
                // slider.
                if (sd.progress > 95) {
                    (target as OrderRedeemer).redeemListener?.redeem()
                } else {
                    (owner as OrderRedeemerBinding).slideCollect.setProgress(0)
                }
            }

            else -> {
                // Here the target itself is the listener, and a short release uses resetSlider
                // instead of setProgress(0).
                if (sd.progress > 95) {
                    (target as RedeemListener).redeem()
                } else {
                    (owner as SheetBinding).collectView.binding.slideCollect.resetSlider()
                }
            }
        }
    }
}
