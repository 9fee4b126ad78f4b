/*
 * Routes the discover screen's one-argument callbacks to fragment and view-model work, using the
 * integer kind fixed at construction. The public invoke(Any?) casts its argument to the type that
 * kind expects. It then forwards to a typed overload or to onClick, and those switch on kind
 * again, so kind and argument type must match or the cast throws ClassCastException. Every branch
 * reads or writes state on the shared DiscoverFragment: its binding, adapters, adapter holder and
 * discoverViewModel. Binding is dereferenced with !!, so these callbacks must run only while the
 * fragment's view binding exists.
 */
package app.discover

import android.content.Intent
import android.view.View
import android.widget.Toast
import tracking.AnalyticsParam
import app.model.Impression
import tracking.TrackingEvent
import app.discover2.DiscoverAdapter2
import app.error.DiscoverError
import app.error.EmptyResultError
import app.error.NoInternetError
import app.editdata.ContactType
import app.filters.RowFilters
import app.parcel.DiscoverItem
import app.ui.ViewCallback
import app.discover.DiscoverActionLambda as DiscoverFragmentAction
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketCardRow
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPricingRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.ReferralRow
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlin.jvm.internal.Lambda
import pm.e_2
import androidx.lifecycle.viewModelScope
import sp.c_2

// One class for the single-argument callbacks of the discover screen; [kind] selects which one runs.
class DiscoverActionHandler(
    val fragment: DiscoverFragment,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * The suppressed warning comes from the kind 7 cast: the list's element type is erased, so it
     * is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Example: a handler with kind 6 called with false casts to Boolean? and reaches the
        // Boolean overload. There it matches branch 6, so location is refreshed and the error view
        // is hidden.
        when (kind) {
            0 -> {
                val searchText = p1 as String
                val model = fragment.discoverViewModel
                // The query is written onto the view model's shared filter object, so later
                // searches read it from there.
                model.filterManager.filters.query = searchText
                fragment.binding!!.appBar.setExpanded(true, true)
                val appBar = fragment.binding!!.appBar
                val block = DiscoverFragmentAction(fragment, 1)
                // Each kind 0 call adds one more offset listener to the app bar; none is removed
                // in this class.
                appBar.addOnOffsetChangedListener(AppBarOffsetListener(ViewCallback(block, 12, appBar)))
            }
            1 -> onClick(p1 as View)
            2 -> invoke(p1 as Boolean?)
            3 -> invoke(p1 as DiscoverError?)
            // Kind 4 ignores its argument entirely.
            4 -> fragment.reloadDiscover()
            5 -> invoke(p1 as Boolean?)
            6 -> invoke(p1 as Boolean?)
            // The list must be mutable, because the overload may remove rows from it in place.
            7 -> invoke(p1 as MutableList<Any>)
            8 -> invoke(p1 as DiscoverBucket?)
            9 -> invoke(p1 as Boolean?)
            // Kind 10 matches no named branch in the Boolean overload, so it reaches that
            // overload's else branch and opens the invite-friends screen.
            10 -> invoke(p1 as Boolean?)
            11 -> invoke(p1 as Impression)
            12 -> invoke(p1 as DiscoverItem)
            13 -> invoke(p1 as DiscoverAdapter2)
            else -> onClick(p1 as View)
        }
        return Unit
    }

    fun onClick(p1: View) {
        when (kind) {
            1 -> {
                val recyclerView = fragment.binding!!.recyclerView
                // Putting the main adapter back replaces the search results list before the search
                // state is cleared.
                recyclerView.adapter = fragment.discoverAdapter
                fragment.searchShown = false
                fragment.binding!!.searchPlusFilterView.setSearchActive(false, false)
                fragment.searchController.clear()
                fragment.showSearchResults(false)
                fragment.setAppBarScrollable(true)
            }
            else -> {
                val model = fragment.discoverViewModel
                e_2.M(model.viewModelScope, null, null, EmailChangeTask(model, null), 3)
                val activity = fragment.requireActivity()
                val intent = Intent(activity, EditDataActivity::class.java)
                intent.putExtra("DATA", ContactType.EMAIL)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }

    /**
     * A null argument does nothing in every branch. Branches 5, 9 and else act only on true,
     * branch 6 only on false, and branch 2 on both values.
     */
    fun invoke(p1: Boolean?) {
        when (kind) {
            2 -> {
                if (p1 != null) {
                    if (p1) {
                        fragment.binding!!.loadingView.visibility = View.VISIBLE
                    } else {
                        fragment.binding!!.loadingView.visibility = View.GONE
                        // Restores the layout state saved on the fragment so scrolling returns
                        // after loading ends; this is skipped when the list has no layout manager.
                        fragment.binding!!.recyclerView.layoutManager?.onRestoreInstanceState(fragment.savedLayoutState)
                    }
                }
            }
            5 -> if (p1 == true) {
                fragment.hideVerifyEmailBanner()
                Toast.makeText(fragment.context, R.string.verify_email_title, Toast.LENGTH_LONG).show()
            }
            6 -> if (p1 == false) {
                fragment.refreshLocationAndSearch()
                fragment.binding!!.errorView.visibility = View.GONE
            }
            9 -> if (p1 == true) {
                fragment.requireActivity().findViewById<MessageBarView>(R.id.discoverMessageBar)?.show()
            }
            else -> if (p1 == true) {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                intent.putExtra("openedFrom", "Discover")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }

    /**
     * A null error does nothing; any other error stops loading and is shown in the error view.
     */
    private fun invoke(p1: DiscoverError?) {
        if (p1 != null) {
            fragment.refreshLocationAndSearch()
            fragment.binding!!.loadingView.visibility = View.GONE
            fragment.binding!!.errorView.showError(p1)
            // Only these two error types also hide the search bar and stop the app bar scrolling;
            // the list handler below shows the bar again once rows arrive.
            if (p1 is NoInternetError || p1 is EmptyResultError) {
                fragment.binding!!.searchPlusFilterView.visibility = View.GONE
                fragment.setAppBarScrollable(false)
            }
        }
    }

    private fun invoke(p1: MutableList<Any>) {
        // An empty list leaves the adapter's old rows in place and sends no screen event.
        if (p1.isNotEmpty()) {
            if (!fragment.discoverViewModel.userRepository.getUserSettings().showManufacturerItems) {
                // Manufacturer rows are removed from the caller's list itself, before both
                // tracking and display.
                p1.removeIf(RowPredicate(0, RowFilters.manufacturerRow))
            }
            val model = fragment.discoverViewModel
            c_2.a.a("trackScreen - Screen_Discover")
            val params = HashMap<AnalyticsParam, Any?>()
            val userRepository = model.userRepository
            params[AnalyticsParam.VERIFY_SHOWN_BANNER] = userRepository.verifyBannerShown()
            params[AnalyticsParam.DELIVERY_HAS_STOCK] =
                userRepository.getUserSettings().isManufacturerSupplyAvailable
            // Analytics come from the view model's bucketsResult, not from p1, so they can still
            // count rows that the filter above removed.
            val result = model.bucketsResult
            if (result != null) {
                val state = result.state
                if (state != null) {
                    params[AnalyticsParam.STATE] = state
                }
                val rows = result.rows
                val fillerTypes = ArrayList<Any?>()
                // Filler types are grouped by row class, not kept in row order. Example: rows
                // [BucketCardRow A, DiscoverBucket B] give [B's filler, A's filler].
                rows.filterIsInstance<DiscoverBucket>().mapTo(fillerTypes) { it.fillerType }
                rows.filterIsInstance<BucketRow>().mapTo(fillerTypes) { it.bucket.fillerType }
                rows.filterIsInstance<BucketCardRow>().mapTo(fillerTypes) { it.bucket.fillerType }
                params[AnalyticsParam.BUCKETS_SHOWN] = fillerTypes
                params[AnalyticsParam.C2B_REFERRAL_CARD_SHOWN] = rows.any { it is ReferralRow }
                params[AnalyticsParam.DYNAMIC_CARD] = rows.any { it is DynamicPricingRow }
                params[AnalyticsParam.DYNAMIC_ITEM] = model.itemRepository.dynamicItem
            }
            if (model.openedFromWidget) {
                params[AnalyticsParam.SOURCE] = "Widget"
                // Clearing the flag means only the first screen event after a widget launch
                // carries the Widget source.
                model.openedFromWidget = false
            }
            model.eventTracker.trackEvent(TrackingEvent.SCREEN_DISCOVER, params)
            val adapter = fragment.discoverAdapter
            adapter.items.clear()
            // Only DiscoverRow entries reach the adapter; any other element in the list is
            // dropped.
            adapter.items.addAll(p1.filterIsInstance<DiscoverRow>())
            adapter.notifyDataSetChanged()
            // This undoes the hiding done by the error handler once a non-empty list arrives.
            if (fragment.binding!!.searchPlusFilterView.visibility != View.VISIBLE) {
                fragment.binding!!.searchPlusFilterView.visibility = View.VISIBLE
                fragment.setAppBarScrollable(true)
            }
        }
    }

    private fun invoke(p1: DiscoverBucket?) {
        if (p1 != null) {
            // The holder is set by kind 13. Until then, or for a null bucket, nothing is
            // submitted.
            val adapter = fragment.discoverAdapterHolder
            if (adapter != null) {
                val items = p1.items
                // A null displayType or fillerType is passed as an empty string.
                adapter.submitItems(p1.displayType.orEmpty(), p1.fillerType.orEmpty(), items)
            }
        }
    }

    private fun invoke(p1: Impression) {
        val model = fragment.discoverViewModel
        model.trackingEventRepository.trackImpression(p1)
    }

    private fun invoke(p1: DiscoverItem) {
        val model = fragment.discoverViewModel
        val listener = fragment.favoritesListener
        // The view model, tapped item and fragment's favorites listener are handed to
        // FavoriteClickTask.
        e_2.M(model.viewModelScope, null, null, FavoriteClickTask(model, p1, listener, null), 3)
    }

    private fun invoke(p1: DiscoverAdapter2) {
        // Saved on the fragment for later kind 8 calls to submit bucket items into.
        fragment.discoverAdapterHolder = p1
    }
}
