/*
 * Applies each value a flow emits to the favorites list screen, and type decides how that value is
 * read. Type 0 takes a DiscoverBucket for the toolbar title and icon. Type 1 takes a list that
 * replaces the adapter's rows. Type 2 takes a Boolean that shows or dismisses the loading popup.
 * Any other type takes a Boolean that closes the screen. Every branch casts the value to the type
 * it expects, so a value of any other type throws ClassCastException.
 */
package app.seltaria.favorites

import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.checkout.overview.LoadingPopup
import app.ui2.MainActivityNavigator
import app.util.ViewExtensions
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.flow.FlowCollector

class FavoritesStoreListener(
    activity: SeltaRiaFavoritesListActivity,
    type: Int
) : FlowCollector<Any?> {
    private val type: Int = type
    private val activity: SeltaRiaFavoritesListActivity = activity

    override suspend fun emit(value: Any?) {
        val data = value
        when (type) {
            0 -> {
                val model = data as DiscoverBucket?
                if (model != null) {
                    val binding = activity.binding
                    (binding.toolbarTitle as TextView).text = model.title
                    // The icon is made visible and loaded only for a non-empty url; with no url
                    // its visibility is left as it was.
                    if (!model.iconUrl.isNullOrEmpty()) {
                        val iconBadge: ImageView = binding.ivToolbarIcon as ImageView
                        ViewExtensions.setVisible(iconBadge, true)
                        val iconUrl = model.iconUrl
                        if (iconUrl != null) {
                            ViewUtils.loadIcon(iconUrl, iconBadge)
                        }
                    }
                }
            }
            1 -> {
                val list = data as List<*>?
                if (list != null) {
                    // Elements that are not SeltaRiaItem are dropped. A null list leaves the
                    // adapter unchanged.
                    val model: List<SeltaRiaItem> = list.filterIsInstance<SeltaRiaItem>()
                    activity.adapter.items.clear()
                    activity.adapter.items.addAll(model)
                    activity.adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                // Unlike the other branches, which skip a null value, a null here throws.
                if (data as Boolean) {
                    val loadingPopup = activity.trackerLazy.value as LoadingPopup
                    val view = activity.binding.root
                    loadingPopup.show(view)
                } else {
                    (activity.trackerLazy.value as LoadingPopup).dismiss()
                }
            }
            else -> {
                val home = data as Boolean?
                if (home != null) {
                    val condition = home
                    // A false value shows the load-error toast first, but true and false both go
                    // on to leave the screen.
                    if (!condition) {
                        Toast.makeText(activity, activity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show()
                    }
                    if (!activity.isFinishing) {
                        // When this screen is the root of its task, MainActivityNavigator is
                        // started with setFromWidget(false) and the activity is not finished;
                        // otherwise finish is called. A screen that is already finishing is left
                        // alone.
                        if (activity.isTaskRoot) {
                            val view = MainActivityNavigator(activity)
                            view.setFromWidget(false)
                            view.start()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }}
