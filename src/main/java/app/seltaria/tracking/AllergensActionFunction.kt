/*
 * Runs one of three item-screen actions chosen by kind: 0 flips the favorite state in the view
 * model and launches one coroutine to save it and one to track it, 1 opens the store view with a
 * slide-in animation, and any other kind builds and shows the allergens popup from the item's
 * allergen info.
 */
package app.seltaria.tracking

import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemViewModel
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.checkout.overview.ConfirmPopup
import kotlinx.coroutines.launch
import app.navigation.Navigator

/** The three actions showItem() wires into the screen: toggle the favorite, open the store and open the allergens
 *  dialog. */
internal class AllergensActionFunction(
    private val kind: Int,
    private val activity: SeltaRiaItemActivity,
    private val item: SeltaRiaItem,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Flip the favorite state, then persist it.
                val vm: SeltaRiaItemViewModel = activity.viewModel
                // The flag is flipped before the save coroutine starts, so the screen shows the
                // new state without waiting for the repository call.
                vm.mutableIsAvailable.value = !vm.mutableIsAvailable.value
                vm.viewModelScope.launch {
                    saveFavoriteCoroutine(vm, item)
                }

                val trackingModel: SeltaRiaItemViewModel = activity.viewModel
                // This is read after the flip and outside the coroutine, so the tracking call gets
                // the value as it stood at click time.
                val isAvailable = activity.viewModel.isAvailable.value
                trackingModel.viewModelScope.launch {
                    trackFavoriteCoroutine(trackingModel, isAvailable, item)
                }
            }
            1 -> {
                Navigator.openStoreView(
                    activity = activity,
                    storeInformation = item.store,
                )
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left,
                )
            }
            else -> {
                val link = item.information.allergensInfo?.url
                val title =
                    item.information.allergensInfo?.title
                        ?: activity.getString(R.string.allergens_popup_title)
                val message =
                    when {
                        // Order matters: a non-empty description always wins, even when a url
                        // exists; otherwise a missing or empty url gives the plain text, and a url
                        // gives the linked text.
                        !item.information.allergensInfo?.description.isNullOrEmpty() -> {
                            item.information.allergensInfo?.description
                        }
                        link.isNullOrEmpty() -> {
                            activity.resources.getString(R.string.allergens_popup_text_v2)
                        }
                        else -> {
                            val helperText =
                                activity.resources.getString(R.string.allergens_popup_text_with_url)
                            // The helper string takes two format arguments, which become the
                            // opening and closing anchor tags around the link text.
                            String.format(helperText, "<a href='$link'>", "</a>")
                        }
                    }

                val allergensDialog = ConfirmPopup(activity)
                allergensDialog.title = title
                allergensDialog.animationUrl = "star.json"
                // This follows whether a url exists, not which message branch was picked, so a
                // description shown next to a url is linkified too.
                allergensDialog.linkifyDescription = !link.isNullOrEmpty()
                allergensDialog.description = message
                allergensDialog.setPositiveTextRes(R.string.allergens_popup_positive_button)
                allergensDialog.show()
            }
        }
    }
}
