/*
 * Routes values emitted for a promotion screen to handlers on the owning PromotionFragment. The
 * integer fixed at construction decides what the incoming value is and which handler gets it:
 * error display, list population, load flags, impression tracking, loading-popup visibility or
 * header text. Item loading reads and writes state kept on the owner. That state includes the
 * in-stock and sold-out totals, the last counted page, the item offset and the rating lists, so
 * each page's handling builds on what earlier pages left. Every handler force-unwraps the owner's
 * binding, so it throws if it runs while the binding is null.
 */
package app.itemdetails

import android.view.View
import app.AppPreferences
import app.nps.NpsItem
import app.ui2.ExperimentFlag
import app.util.ViewExtensions
import com.app.tgtg.model.remote.item.response.DuoMnuV2
import com.app.tgtg.model.remote.item.response.ItemMnuV2
import com.app.tgtg.model.remote.item.response.ItemsCarouselMnuV2
import com.app.tgtg.model.remote.item.response.LineMnuV2
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.item.response.ManufacturerSearchGroupBox
import com.app.tgtg.model.remote.item.response.ManufacturerSearchGroupFill
import com.app.tgtg.model.remote.item.response.ManufacturerSearchGroupList
import com.app.tgtg.model.remote.item.response.NpsMnuV2
import com.app.tgtg.model.remote.item.response.SuperItemMnuV2
import com.app.tgtg.model.remote.item.response.TrioMnuV2
import com.app.tgtg.model.remote.manufacturer.request.AdapterItemType
import itemlist.AdapterItemExtra
import itemlist.ListItem
import kotlin.jvm.internal.Lambda
import app.error.DiscoverError
import app.error.EmptyResultError
import app.error.ErrorEvent
import app.error.NoInternetError
import app.model.Impression

/**
 * The case number is fixed for the instance's lifetime. invoke, onItemsLoaded and markLoaded each
 * branch on it again, so one number picks both the handler and the variant inside that handler.
 */
class ManufacturerFragmentCallback(
    @JvmField val owner: PromotionFragment,
    @JvmField val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Each value is cast to the type its case expects, and a value of another type throws
     * ClassCastException. Cases 6 and 7 share onItemsLoaded and cases 1 and 2 share markLoaded;
     * those methods re-read caseIndex to choose their variant. Any number not listed here, for
     * example 3, falls through to the header-text branch.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            8 -> isVisibleChange(value as Boolean)
            9 -> onError(value as DiscoverError?)
            6 -> onItemsLoaded(value as List<Any?>?)
            7 -> onItemsLoaded(value as List<Any?>?)
            1 -> markLoaded(value as Boolean)
            2 -> markLoaded(value as Boolean)
            0 -> onImpression(value as Impression)
            else -> {
                // Fallback case: the value is taken as a nullable string and becomes the header
                // text, so a null value leaves the header empty.
                owner.binding!!.headerText.text = value as String?
            }
        }
    }

    /**
     * Maps the error's concrete type to a screen on the owner. Only ErrorEvent, EmptyResultError
     * and NoInternetError set hasError; any other type goes to displayLocalizedError and leaves
     * hasError unchanged. Each display call is posted to the activity's UI thread, so the caller
     * may be on another thread. requireActivity throws if the fragment is not attached.
     */
    private fun onError(discoverError: DiscoverError?) {
        when {
            // A null error is ignored, and no flag or screen changes.
            discoverError == null -> {}
            discoverError is ErrorEvent -> {
                // hasError is set at once on the calling thread, before the posted UI work runs.
                owner.hasError = true
                owner.requireActivity().runOnUiThread(Runnable {
                    owner.showGenericError()
                })
            }
            discoverError is EmptyResultError -> {
                owner.hasError = true
                owner.requireActivity().runOnUiThread(Runnable {
                    owner.showEmptyResult()
                })
            }
            discoverError is NoInternetError -> {
                owner.hasError = true
                owner.requireActivity().runOnUiThread(Runnable {
                    owner.showNoInternet()
                })
            }
            else -> {
                owner.requireActivity().runOnUiThread(Runnable {
                    owner.displayLocalizedError(discoverError)
                })
            }
        }
    }

    /**
     * Case 6 takes one page of ListItem rows and appends it to the paging adapter. Case 7 takes a
     * list of search groups and only counts stock for tracking. Both paths reveal the results list
     * and header and hide the loading view.
     */
    fun onItemsLoaded(loaded: List<Any?>?) {
        when (caseIndex) {
            6 -> {
                val itemsList = loaded as List<ListItem>
                // The refresh spinner stops and the adapter's loading row is hidden before any new
                // rows are appended.
                owner.binding!!.swipeRefresh.isRefreshing = false
                owner.pagingManufacturerAdapter.hideLoading()
                // Paging ends once a page comes back short or the page limit is reached. Example:
                // with pageSize 20, a page of 12 items sets pagingEnded even if currentPage is
                // still below pageLimit.
                if (itemsList.size < owner.viewModel.pageSize ||
                    owner.viewModel.currentPage >= owner.viewModel.pageLimit
                ) {
                    owner.viewModel.pagingEnded = true
                }
                owner.binding!!.resultsList.visibility = View.VISIBLE
                owner.binding!!.headerText.visibility = View.VISIBLE
                owner.binding!!.loadingView.visibility = View.GONE

                val experimentTreatment = owner.viewModel.experimentManager
                    .getVariant(ExperimentFlag.APP_TRK_MNU_SMART_FEED)
                // The smart-feed layout is used only when the experiment variant equals
                // "smart_feed", ignoring case. A null variant or any other value takes the plain
                // path.
                val smartFeedFlag = experimentTreatment != null &&
                    experimentTreatment.equals("smart_feed", ignoreCase = true)
                if (smartFeedFlag) {
                    // smart feed path
                    if (itemsList.isNotEmpty()) {
                        // Items are split by the owner's stock check, which runs twice per item,
                        // once for each filter. A payload that is not a ManufacturerItem throws
                        // here.
                        val inStockItems = itemsList.filter {
                            owner.isInStock(it.payload as ManufacturerItem)
                        }
                        val outOfStockItems = itemsList.filter {
                            !owner.isInStock(it.payload as ManufacturerItem)
                        }
                        // The totals grow only when currentPage is higher than the last page
                        // already counted. If the same page is delivered again, its items are not
                        // added a second time.
                        if (owner.viewModel.currentPage > owner.lastCountedPage) {
                            owner.inStockCount = owner.inStockCount + inStockItems.size
                            owner.soldOutCount = owner.soldOutCount + outOfStockItems.size
                            owner.lastCountedPage = owner.viewModel.currentPage
                        }
                        val hasStock = owner.hasInStock(itemsList)
                        // Tracking receives the running totals across all counted pages, and the
                        // stock flag for this page's items only.
                        owner.viewModel.trackDeliveryScreen(
                            owner.inStockCount,
                            owner.soldOutCount,
                            hasStock
                        )
                        // sectionCount holds this page's in-stock count, not the running total.
                        owner.pagingManufacturerAdapter.sectionCount = inStockItems.size
                        if (inStockItems.isNotEmpty()) {
                            // On the first page, five or more in-stock items get a grouped layout.
                            // Example with 7 items: item 0 is added alone, then one ITEM_EXTRA_5
                            // row holding the payloads of items 1 to 4, then items 5 and 6 one by
                            // one.
                            if (inStockItems.size >= 5 &&
                                owner.viewModel.currentPage == owner.viewModel.firstPage
                            ) {
                                owner.pagingManufacturerAdapter.addItem(inStockItems[0])
                                owner.pagingManufacturerAdapter.addItem(
                                    ListItem(
                                        null,
                                        AdapterItemExtra.ITEM_EXTRA_5,
                                        inStockItems.map {
                                            it.payload as ManufacturerItem
                                        }.subList(1, 5)
                                    )
                                )
                                // Items 0 to 4 take up two rows here. itemOffset grows by 3, and
                                // updateOffset receives 2.
                                owner.itemOffset += 3
                                owner.updateOffset(2)
                                owner.pagingManufacturerAdapter.addItems(
                                    inStockItems.subList(5, inStockItems.size)
                                )
                            } else if (inStockItems.size >= 3 &&
                                owner.viewModel.currentPage == owner.viewModel.firstPage
                            ) {
                                // First page with 3 or 4 in-stock items: item 0 is added alone,
                                // then one ITEM_EXTRA_5 row holding the payloads of items 1 and 2.
                                // itemOffset grows by 1.
                                owner.pagingManufacturerAdapter.addItem(inStockItems[0])
                                owner.pagingManufacturerAdapter.addItem(
                                    ListItem(
                                        null,
                                        AdapterItemExtra.ITEM_EXTRA_5,
                                        inStockItems.map {
                                            it.payload as ManufacturerItem
                                        }.subList(1, 3)
                                    )
                                )
                                owner.itemOffset += 1
                                // With exactly 4 items, item 3 is added as its own row and
                                // updateOffset receives 3. With 3 items there is no extra row and
                                // updateOffset receives 2.
                                if (inStockItems.size == 4) {
                                    owner.pagingManufacturerAdapter.addItem(inStockItems[3])
                                    owner.updateOffset(3)
                                } else {
                                    owner.updateOffset(2)
                                }
                            } else {
                                // Later pages, and first pages with fewer than 3 in-stock items,
                                // add every in-stock item as its own row. updateOffset receives
                                // the item count.
                                owner.pagingManufacturerAdapter.addItems(inStockItems)
                                owner.updateOffset(inStockItems.size)
                            }
                            // On this path the ITEM_EXTRA_2 row follows up to two in-stock items
                            // on any page, not only the first. Example: a later page with 2
                            // in-stock items gets one.
                            if (inStockItems.size <= 2) {
                                owner.pagingManufacturerAdapter.addItem(
                                    ListItem(null, AdapterItemExtra.ITEM_EXTRA_2, null)
                                )
                            }
                        } else {
                            // A non-empty page with no in-stock items passes 0 to updateOffset and
                            // adds an ITEM_EXTRA_2 row.
                            owner.updateOffset(0)
                            owner.pagingManufacturerAdapter.addItem(
                                ListItem(null, AdapterItemExtra.ITEM_EXTRA_2, null)
                            )
                        }
                        // Sold-out items come after this page's in-stock rows. An ITEM_EXTRA_3 row
                        // is placed first, and only when at least one item is sold out.
                        if (outOfStockItems.isNotEmpty()) {
                            owner.pagingManufacturerAdapter.addItem(
                                ListItem(null, AdapterItemExtra.ITEM_EXTRA_3, null)
                            )
                            owner.pagingManufacturerAdapter.addItems(outOfStockItems)
                        }
                    } else if (owner.viewModel.currentPage == owner.viewModel.firstPage + 1) {
                        // An empty page adds the ITEM_EXTRA_2 row only when currentPage equals
                        // firstPage + 1. Empty pages at any other position add nothing and skip
                        // tracking.
                        owner.updateOffset(0)
                        owner.pagingManufacturerAdapter.addItem(
                            ListItem(null, AdapterItemExtra.ITEM_EXTRA_2, null)
                        )
                    }
                } else {
                    // non-smart-feed path
                    if (owner.viewModel.currentPage == owner.viewModel.firstPage) {
                        // On the first page, the owner's npsItems list is cleared and refilled in
                        // place rather than replaced, so it is rebuilt on every first-page load.
                        val itemsToRate = owner.npsItems
                        itemsToRate.clear()
                        val rateableOrders = AppPreferences.rateableOrders()
                        // The listener gets its own copy of the stored rateable orders. It is null
                        // when no orders are stored.
                        val rateableOrderList =
                            rateableOrders?.manufacturerRatableOrderList?.let { ArrayList(it) }
                        rateableOrders?.manufacturerRatableOrderList?.let { orderList ->
                            for (order in orderList) {
                                // Orders missing an item name or an order id are skipped, so
                                // npsItems can end up shorter than the stored list or empty.
                                if (order.itemName != null && order.orderId != null) {
                                    itemsToRate.add(
                                        NpsItem(
                                            order.orderId!!,
                                            order.itemName!!,
                                            "",
                                            false
                                        )
                                    )
                                }
                            }
                        }
                        // When at least one order can be rated, the first one is marked shown, the
                        // rating position starts at 0 and the rating block adds one to itemOffset.
                        if (itemsToRate.isNotEmpty()) {
                            itemsToRate[0].itemShown = true
                            owner.ratingPosition = 0
                            owner.itemOffset += 1
                            owner.pagingManufacturerAdapter.setRatings(
                                RateableOrderItemListener(owner, rateableOrderList, 2),
                                itemsToRate
                            )
                        } else if (
                            AppPreferences.orderLimit() <= 3 &&
                            !AppPreferences.isRatingDismissed()
                        ) {
                            // With nothing to rate, an ITEM_EXTRA_1 row is still added, but only
                            // while the stored order limit is 3 or less and rating has not been
                            // dismissed.
                            val ratingAdapterItem =
                                ListItem(null, AdapterItemExtra.ITEM_EXTRA_1, null)
                            owner.pagingManufacturerAdapter.addItem(ratingAdapterItem)
                            owner.itemOffset += 1
                        }
                    }
                    owner.binding!!.resultsList.visibility = View.VISIBLE
                    owner.binding!!.headerText.visibility = View.VISIBLE
                    owner.binding!!.loadingView.visibility = View.GONE
                    if (itemsList.isNotEmpty()) {
                        // non-smart path
                        val inStockItems = itemsList.filter {
                            owner.isInStock(it.payload as ManufacturerItem)
                        }
                        val outOfStockItems = itemsList.filter {
                            !owner.isInStock(it.payload as ManufacturerItem)
                        }
                        // The same page guard as the smart path keeps the totals from counting one
                        // page twice.
                        if (owner.viewModel.currentPage > owner.lastCountedPage) {
                            owner.inStockCount = owner.inStockCount + inStockItems.size
                            owner.soldOutCount = owner.soldOutCount + outOfStockItems.size
                            owner.lastCountedPage = owner.viewModel.currentPage
                        }
                        val hasStock = owner.hasInStock(itemsList)
                        owner.viewModel.trackDeliveryScreen(
                            owner.inStockCount,
                            owner.soldOutCount,
                            hasStock
                        )
                        owner.pagingManufacturerAdapter.sectionCount = inStockItems.size
                        if (inStockItems.isNotEmpty()) {
                            owner.pagingManufacturerAdapter.addItems(inStockItems)
                            // Unlike the smart path, the ITEM_EXTRA_2 row is added only on the
                            // first page, after up to two in-stock rows or when that page has none
                            // in stock.
                            if (inStockItems.size <= 2 &&
                                owner.viewModel.currentPage == owner.viewModel.firstPage
                            ) {
                                owner.pagingManufacturerAdapter.addItem(
                                    ListItem(null, AdapterItemExtra.ITEM_EXTRA_2, null)
                                )
                            }
                        } else if (owner.viewModel.currentPage == owner.viewModel.firstPage) {
                            owner.pagingManufacturerAdapter.addItem(
                                ListItem(null, AdapterItemExtra.ITEM_EXTRA_2, null)
                            )
                        }
                        // Sold-out items follow an ITEM_EXTRA_3 row, the same as in the smart
                        // path.
                        if (outOfStockItems.isNotEmpty()) {
                            owner.pagingManufacturerAdapter.addItem(
                                ListItem(null, AdapterItemExtra.ITEM_EXTRA_3, null)
                            )
                            owner.pagingManufacturerAdapter.addItems(outOfStockItems)
                        }
                    } else if (owner.viewModel.currentPage == owner.viewModel.firstPage + 1) {
                        // An empty page adds ITEM_EXTRA_2 only at firstPage + 1. Unlike the smart
                        // path, it does not call updateOffset.
                        owner.pagingManufacturerAdapter.addItem(
                            ListItem(null, AdapterItemExtra.ITEM_EXTRA_2, null)
                        )
                    }
                }
            }
            else -> {
                // Case 7 makes the list visible before any groups are read, so the views update
                // even when the response is empty.
                owner.binding!!.swipeRefresh.isRefreshing = false
                owner.binding!!.resultsList.visibility = View.VISIBLE
                owner.binding!!.headerText.visibility = View.VISIBLE
                owner.binding!!.loadingView.visibility = View.GONE
                owner.binding!!.resultsList.visibility = View.VISIBLE
                owner.binding!!.headerText.visibility = View.VISIBLE
                owner.binding!!.loadingView.visibility = View.GONE
                val groupItems = loaded
                // When hasItems reports no groups, the method returns before trackDeliveryScreen,
                // so nothing is tracked for that response.
                if (!ViewExtensions.hasItems(groupItems)) return
                for (groupItem in groupItems.orEmpty()) {
                    // Only list groups are inspected. Box and fill groups contribute nothing to
                    // the counts or ratings.
                    when (groupItem) {
                        is ManufacturerSearchGroupBox -> {}
                        is ManufacturerSearchGroupFill -> {}
                        is ManufacturerSearchGroupList -> {
                            if (ViewExtensions.hasItems(groupItem.elements)) {
                                for (element in groupItem.elements!!) {
                                    // The element type is compared by identity with the NPS
                                    // constant before the element is cast to NpsMnuV2.
                                    if (element.elementType === AdapterItemType.NPS) {
                                        val nps = element as NpsMnuV2
                                        // Each NPS element replaces ordersToRate completely. If
                                        // several appear, the last one with orders decides the
                                        // contents.
                                        owner.ordersToRate.clear()
                                        owner.ordersToRate.addAll(nps.ordersToRate)
                                        // An NPS element with no orders leaves npsItems as it was
                                        // and moves on to the next element.
                                        if (owner.ordersToRate.isEmpty()) continue
                                        val rateableOrderList = owner.ordersToRate.toMutableList()
                                        owner.npsItems.clear()
                                        for (order in rateableOrderList) {
                                            if (order.itemName != null && order.orderId != null) {
                                                owner.npsItems.add(
                                                    NpsItem(
                                                        order.orderId!!,
                                                        order.itemName!!,
                                                        "",
                                                        false
                                                    )
                                                )
                                            }
                                        }
                                        // Orders without a name or id are dropped. If none remain,
                                        // no item is marked shown.
                                        if (owner.npsItems.isEmpty()) continue
                                        owner.npsItems[0].itemShown = true
                                    } else {
                                        // An item counts as in stock when availableStock is 0 or
                                        // more, so zero stock counts as in stock. Example: stock 0
                                        // raises inStockCount and stock -1 raises soldOutCount.
                                        if (element is ItemMnuV2) {
                                            if (element.item.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            continue
                                        }
                                        if (element is SuperItemMnuV2) {
                                            if (element.item.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            continue
                                        }
                                        if (element is LineMnuV2) {
                                            if (element.item.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            continue
                                        }
                                        // A duo element counts two items, left then right. A trio
                                        // counts three.
                                        if (element is DuoMnuV2) {
                                            if (element.itemLeft.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            if (element.itemRight.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            continue
                                        }
                                        if (element is TrioMnuV2) {
                                            if (element.itemLeft.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            if (element.itemMiddle.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            if (element.itemRight.availableStock >= 0) {
                                                owner.inStockCount++
                                            } else {
                                                owner.soldOutCount++
                                            }
                                            continue
                                        }
                                        // A carousel counts every item it holds. A null items list
                                        // throws.
                                        if (element is ItemsCarouselMnuV2) {
                                            val items = element.items
                                            for (item in items!!) {
                                                if (item.availableStock >= 0) {
                                                    owner.inStockCount++
                                                } else {
                                                    owner.soldOutCount++
                                                }
                                            }
                                        } else {
                                            // Element types not listed above are skipped without
                                            // counting.
                                            continue
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The totals are never reset in this method, so they add to whatever the owner
                // already held. hasStock is true whenever that combined in-stock total is above
                // zero.
                val hasStock = owner.inStockCount > 0
                owner.viewModel.trackDeliveryScreen(
                    owner.inStockCount,
                    owner.soldOutCount,
                    hasStock
                )
            }
        }
    }

    /**
     * Impressions are passed unchanged to the view model's event repository.
     */
    fun onImpression(impression: Impression) {
        owner.viewModel.eventRepository.trackImpression(impression)
    }

    /**
     * Case 1 marks the first load done; any other case, here case 2, marks the general load done.
     */
    fun markLoaded(flag: Boolean) {
        when (caseIndex) {
            1 -> { owner.firstLoadDone = true }
            else -> { owner.loadDone = true }
        }
    }

    /**
     * The popup is shown only when the value is true and the fragment is visible at that moment.
     * Every other combination hides it, including true while the fragment is hidden.
     */
    private fun isVisibleChange(v: Boolean) {
        if (v && owner.isVisible) {
            owner.loadingPopup.value.show(owner.view)
        } else {
            owner.loadingPopup.value.hide()
        }
    }
}
