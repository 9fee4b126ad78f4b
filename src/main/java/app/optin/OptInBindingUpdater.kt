/*
 * Pushes an OptInUiState onto the opt-in screen's views. showGraphics switches both the close
 * button and the graphics block between visible and gone, while showNegativeButton switches the
 * negative button between visible and invisible, so that button keeps its space in the layout.
 */
package app.optin

import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.activities.login.optin.OptInActivity
import app.state.OptInUiState
import util.ViewUtils

object OptInBindingUpdater {
    suspend fun OptInActivity.bindUiState(uiState: OptInUiState): Unit {
        // The !! throws if the activity's binding is null, so this may only run once the views are
        // bound.
        val binding = this.binding!!
        val btnClose = binding.btnClose as ImageView
        ViewUtils.setVisibleOrGone(btnClose, uiState.showGraphics)
        val graphics = binding.graphics as ConstraintLayout
        ViewUtils.setVisibleOrGone(graphics, uiState.showGraphics)
        val btnNegative = binding.btnNegative as Button
        ViewUtils.setVisibleOrInvisible(btnNegative, uiState.showNegativeButton)
    }
}
