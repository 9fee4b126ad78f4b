package androidx.compose.ui.platform

import android.view.ViewTreeObserver
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

// R8-merged scroll listener lambdas of the app: [kind] picks the behaviour, [target] is the object it acts on.
class n_2(private val kind: Int, private val target: Any) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (kind) {
            // Each scroll may start the next step of the how-does-it-work screen.
            1 -> (target as HowDoesItWorkActivity).advanceWhenScrolled()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
