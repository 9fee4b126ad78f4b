/*
 * Inflates the regret-invitation success snackbar layout and adds it to the given coordinator
 * parent, not to this LinearLayout itself. The binding is exposed for callers, and construction
 * fails when the required snackBarView child is absent.
 */
package app.ui.banners

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import app.ui.binding.RegretSnackbarBinding
import qj.b_2

class RegretInvitationSnackbar(context: MainActivity, parent: CoordinatorLayout) : LinearLayout(context) {
    val binding: RegretSnackbarBinding

    init {
        // Inflated without attaching, then added explicitly on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.regret_invitation_success_snackbar, parent, false)
        parent.addView(view)
        val snackBarView = b_2.P<ComposeView>(view, R.id.snackBarView)
        // A null lookup result aborts construction, with the resource name in the message.
        if (snackBarView == null) {
            val resourceName = view.resources.getResourceName(R.id.snackBarView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = RegretSnackbarBinding(view as ConstraintLayout, snackBarView)
    }
}
