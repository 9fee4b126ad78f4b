/*
 * Reacts to a tap on an item in the favorites list, with type choosing the branch. Type 0 opens
 * SeltaRiaItemActivity for the item's itemId with origin DISCOVER. Any other type acts in place:
 * it wraps the screen's view model and the item in FavoriteItemMarkChanged and passes it to
 * pm.e_2.M, passes the adapter's items and an ActionHandler built from 15 and the item to
 * nn.d0_2.r, then redraws the whole list.
 */
package app.seltaria.favorites

import app.callback.AnimationCallback
import app.deeplink.ActionHandler
import app.navigation.Navigator
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListActivity
import com.app.tgtg.activities.seltaria.favorites.SeltaRiaFavoritesListViewModel
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class FavoritesItemClickListener(
    activity: SeltaRiaFavoritesListActivity,
    type: Int
) : AnimationCallback {
    private val type: Int = type
    private val activity: SeltaRiaFavoritesListActivity = activity

    override fun call(item: Any?) {
        when (type) {
            0 -> {
                // A null or non-SeltaRiaItem argument throws here or at the !! below in both
                // branches.
                val itemData = item as SeltaRiaItem?
                Navigator.startItemActivity(
                    SeltaRiaItemActivity::class.java,
                    activity,
                    itemData!!.information.itemId,
                    origin = "DISCOVER"
                )
            }

            else
            -> {
                val seltaRiaItem = item as SeltaRiaItem?
                val deferred = activity.viewModel3.value as SeltaRiaFavoritesListViewModel
                val model: SeltaRiaItem = seltaRiaItem!!
                pm.e_2.M(r5.h0_2.o0(deferred), null, null, FavoriteItemMarkChanged(deferred, model, null), 3)
                nn.d0_2.r(activity.adapter.items, ActionHandler(15,  model))
                // The whole list is redrawn rather than one row.
                activity.adapter.notifyDataSetChanged()
            }
        }
    }}
