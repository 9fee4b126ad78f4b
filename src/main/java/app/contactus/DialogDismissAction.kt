/*
 * Click handler that dismisses the owning popup and then runs its onDismiss callback. Index 0 runs
 * it after 100 ms, indices 1–4 run it at once, and any other index runs it after 300 ms. Delayed
 * runs go through a CallbackRunner posted on the main looper, so onDismiss is read when the delay
 * ends, not at click time.
 */
package app.contactus

import android.os.Handler
import android.os.Looper
import android.view.View

class DialogDismissAction(
    private val owner: ContactUsConfirmPopup,
    private val index: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                owner.dismiss()
                Handler(
                    Looper.getMainLooper(),
                ).postDelayed(
                    CallbackRunner(owner, index = 0),
                    100,
                )
            }

            1, 2, 3, 4 -> {
                owner.dismiss()
                owner.onDismiss?.run()
            }

            else -> {
                owner.dismiss()
                Handler(
                    Looper.getMainLooper(),
                ).postDelayed(
                    CallbackRunner(owner, index = 1),
                    300,
                )
            }
        }
    }
}
