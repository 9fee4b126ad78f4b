/*
 * Implements several StoreViewActivity callbacks in one class and picks the behavior by the type
 * given at construction. In invoke(Any?), types 0 and 1 treat the argument as a clicked View, and
 * type 2 builds the store page from StoreInformation. Other types cast the argument to Boolean?
 * and forward it to the Boolean overload, which either closes the screen after a result (type 3)
 * or toggles the distance label. The handler reads and writes the activity's loading flag, popup,
 * modules, adapter and binding directly.
 */
package app.storeview

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemState
import extensions.isNullOrEmptyText
import extensions.loadImage
import kotlin.jvm.internal.Lambda
import storemodules.SeltaRiaModule
import app.store.view.StoreFooterModule
import storemodules.StoreHeaderModule
import storemodules.StoreItemsModule
import app.ui2.MainActivityNavigator
import utils.formatDistance
import utils.hasItems
import utils.setVisible

// Several callbacks of StoreViewActivity, selected by type
class StoreViewHandler(val activity: StoreViewActivity, val type: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    fun onClick(view: View) {
        // Type 0 dismisses any loading popup and clears the loading flag before going back. Every
        // other type just clicks the back button, so it shares that button's handler.
        when (type) {
            0 -> {
                activity.loadingPopup?.dismiss()
                activity.isLoading = false
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                activity.binding.ibBack.performClick()
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> onClick(p1 as View)

            1 -> onClick(p1 as View)

            2 -> {
                // A null StoreInformation is ignored, and the loading state stays as it was.
                val information = p1 as StoreInformation?
                if (information != null) {
                    activity.loadingPopup?.dismiss()
                    activity.isLoading = false
                    val layoutManager = LinearLayoutManager(activity)
                    layoutManager.orientation = RecyclerView.VERTICAL
                    // Modules are added in display order: header, optional SeltaRia, optional
                    // items, optional info module, then footer.
                    val modules = ArrayList<Any>()
                    modules.add(StoreHeaderModule(activity))
                    // Only SeltaRia items in AVAILABLE or FEW_LEFT state count toward adding the
                    // SeltaRia module.
                    val availableSeltaRia = information.items
                        ?.filterIsInstance<SeltaRiaItem>()
                        ?.filter { it.itemState == ItemState.AVAILABLE || it.itemState == ItemState.FEW_LEFT }
                    if (hasItems(availableSeltaRia)) {
                        modules.add(SeltaRiaModule(activity))
                    }
                    val otherItems = information.items?.filter { it !is SeltaRiaItem }
                    if (hasItems(otherItems)) {
                        // Each non-SeltaRia item gets a back-reference to this store before the
                        // items module receives the list.
                        for (item in otherItems!!) {
                            item.store_ = information
                        }
                        // The display and filler types come from the view model's saved state and
                        // may be null.
                        modules.add(
                            StoreItemsModule(
                                activity,
                                otherItems,
                                activity.viewModel.savedStateHandle.get<String>("displayType"),
                                activity.viewModel.savedStateHandle.get<String>("fillerType")
                            )
                        )
                    }
                    activity.infoModule?.let { modules.add(it) }
                    modules.add(StoreFooterModule(activity))
                    activity.modules = modules
                    // The adapter gets a copy of the module list in its own modules collection.
                    // That collection is cleared first, so it holds exactly these modules.
                    val storeAdapter = StoreViewAdapter(information)
                    activity.adapter = storeAdapter
                    val viewMap = activity.modules
                    storeAdapter.modules.clear()
                    storeAdapter.modules.addAll(viewMap)
                    activity.binding.rvItemList.layoutManager = layoutManager
                    activity.binding.rvItemList.adapter = activity.adapter
                    val logoUrl = information.logoPicture.currentUrl
                    loadImage(logoUrl, activity.binding.ivStoreLogo)
                    activity.binding.toolbarTitle.text = information.storeNameAndBranch
                    activity.binding.storeName.text = information.storeName
                    if (isNullOrEmptyText(information.branch)) {
                        activity.binding.branch.visibility = View.GONE
                    } else {
                        activity.binding.branch.text = information.branch
                        activity.binding.branch.visibility = View.VISIBLE
                    }
                    activity.binding.distance.text = formatDistance(information.distance)
                    activity.binding.branch.text = information.branch
                }
            }

            // The cast gives the argument the static type Boolean?, so the call resolves to the
            // Boolean overload instead of back to this method.
            3 -> invoke(p1 as Boolean?)

            else -> invoke(p1 as Boolean?)
        }
    }

    fun invoke(value: Boolean?) {
        when (type) {
            3 -> {
                if (value != null) {
                    // A null result does nothing, and nothing runs once the activity is finishing
                    // or destroyed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        if (!value) {
                            Toast.makeText(activity, activity.getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
                        }
                        // As task root, the main activity is started (not marked as from a widget)
                        // instead of finishing. For example, a false result shows the toast and
                        // then navigates.
                        if (activity.isTaskRoot) {
                            val navigator = MainActivityNavigator(activity)
                            navigator.setFromWidget(false)
                            navigator.start()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }

            else -> {
                // Distance shows only when the value is false, and a null value throws here.
                setVisible(activity.binding.distance, !value!!)
            }
        }
    }
}
