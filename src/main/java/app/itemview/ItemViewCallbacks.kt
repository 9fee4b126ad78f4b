package app.itemview

import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import nearby.NearbyImpressionScrollListener
import app.checkout.overview.CategoryBadgeView
import app.callbacks2.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemTagInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.PackagingOptions
import app.ui2.MainActivityNavigator
import app.ui2.PickupIntervalFormatter
import app.parcel.DiscoverItem
import app.model.Impression
import util.ViewUtils
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.launch
import app.checkout.ui.LayoutListener
import app.checkout.ui.LayoutListener as GlobalLayoutCallback
import tasks.launchTask
import app.util.ViewExtensions

/**
 * One callback type whose behaviour is chosen by mode. Each mode expects its own argument type,
 * and a mismatched argument throws ClassCastException at the cast. Modes 1 and 6 go to bindItem,
 * modes 3 to 5 go to invoke(Boolean?), and 7 toggles a favourite. Mode 8, and any other unlisted
 * mode, tracks an impression.
 */
class ItemViewCallbacks(
    private val activity: ItemViewActivity,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            1 -> {
                bindItem(p1 as Item?)
            }
            3 -> {
                invoke(p1 as Boolean?)
            }
            4 -> {
                invoke(p1 as Boolean?)
            }
            5 -> {
                invoke(p1 as Boolean?)
            }
            6 -> {
                bindItem(p1 as Item?)
            }
            else -> {
                // Mode 8, and every unlisted mode, requires an Impression argument.
                activity.viewModel.impressionTracker.track(p1 as Impression)
            }
        }
        // Always returns Unit, whatever the mode.
        return Unit
    }

    /**
     * Null is ignored in every mode.
     */
    fun invoke(value: Boolean?) {
        when (mode) {
            else -> {
                // Mode 5: a null result does nothing. False shows a short error toast first, then
                // both true and false leave the screen.
                if (value != null) {
                    if (!value) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.item_view_error_on_load_store),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Skipped while already finishing, so a repeated result cannot navigate twice.
                    if (!activity.isFinishing) {
                        // Finishing the task root would leave the task with no screen, so the main
                        // activity is launched in its place without a transition animation.
                        // Otherwise this activity simply finishes.
                        if (activity.isTaskRoot) {
                            val navigator = MainActivityNavigator(activity)
                            navigator.setAnimated(false)
                            navigator.launch()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 1 binds every section of the screen from the item and returns early on null.
     */
    fun bindItem(item: Item?) {
        when (mode) {
            else -> {
                // Modes other than 1, which in practice is mode 6 from the sold-out favourite
                // button, ignore the item passed in and toggle the view model's current item
                // instead. Nothing happens while that item is null.
                val currentItem = activity.viewModel.item.value
                currentItem ?: return
                // Handle the toggling of favorite.
                val model = activity.viewModel
                launchTask(model.viewModelScope) { model.updateFavorite(currentItem) }
            }
        }
    }
}
