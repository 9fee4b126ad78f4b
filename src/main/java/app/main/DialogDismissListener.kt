/*
 * Reacts to the complete-profile dialog closing by reading two flags shared with the click
 * listener. If the user still counts as refusing, the cached user's demographic screens are
 * emptied and a dismissal is sent from a coroutine in viewModelScope. If no button was clicked, a
 * dismiss event is tracked.
 */
package app.main

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.main.MainActivity
import kotlin.jvm.internal.Ref
import tracking.TrackingEvent
import tracking.AnalyticsParam
import kotlinx.coroutines.launch

class DialogDismissListener(
    private val isRefused: Ref.BooleanRef,
    private val activity: MainActivity,
    private val buttonClicked: Ref.BooleanRef
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        if (isRefused.element) {
            with(activity) {
                viewModel.userRepository.getCachedUser().demographicScreens = emptyList()
                viewModel.viewModelScope.launch {
                    viewModel.updateDemographics()
                }
            }
        }

        if (!buttonClicked.element) {
            activity.viewModel.trackEvent(
                TrackingEvent.TEMP_ACTION_COMPLETE_PROFILE,
                mapOf(AnalyticsParam.ACTION to "dismiss")
            )
        }
    }
}
