/*
 * Dispatches one four-argument callback on type: 0, 1 and 6 draw content taken from target, 2
 * resolves a Typeface through a cache, 3 builds an SQLiteCursor, 4, 5 and 7 route item taps
 * through onItemAction, and any other type opens a voucher's detail screen. Each argument is cast
 * to what its branch expects, so a wrong argument throws ClassCastException even where its value
 * is then discarded. target is cast afresh on each call and must match what type implies.
 */
package app.lazy

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.view.View
import android.widget.Toast

import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.order.Order

import app.browse.list.FragmentBrowseList as BrowseListFragment
import itemactions.ItemActionsHelper
import app.syvavo.SeltaRiaItem2
import app.syvavo.BrowseItemAdapter as Item
import app.common.AppUtils as NetworkUtils
import app.discover.SearchFragment
import app.dordanex.StoreInformationItem
import app.storeview.StorePreviewBottomSheet
import app.vouchers.VoucherItem
import orderlist.OrderListCallbacks
import orders.OrderCards

import kotlin.jvm.internal.Lambda

/**
 * Shared four-argument callback: [type] selects the behaviour and [target] holds the object it works on.
 */
class ItemActionHandler(@JvmField val type: Int, @JvmField val target: Any?) :
    Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (type) {
            0 -> {
                val scope = p1 as d0.p_2
                (p2 as Number).toInt()
                val composer = p3 as o0.i_2
                var changed = (p4 as Number).toInt()
                // If none of bits 1 to 3 is set in p4, f(scope) adds 4 when true or 2 when false;
                // for example, p4 0 with f false gives 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as o0.x_2).f(scope)) 4 else 2)
                }
                // 0x28b keeps bits 0, 1, 3, 7 and 9, and 130 needs exactly bits 1 and 7 of those:
                // p4 128 with f false gives 130, so W() runs if C() is true. Otherwise target
                // receives only the 0xe bits, so 130 arrives as 2.
                if ((changed and 0x28b) == 130 && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed and 0xe)
                }
                Unit
            }

            1 -> {
                (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val composer = p3 as o0.i_2
                // The two floats are only type-checked. Mask 0xb keeps bits 0, 1 and 3: p4 2 gives
                // 2 and may call W(), while p4 3 gives 3 and always reaches ak.b_2.d.
                if (((p4 as Number).toInt() and 0xb) == 2 && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    ak.b_2.d((target as i1.f_2).f, null, composer, 0, 2)
                }
                Unit
            }

            2 -> {
                val fontFamily = p1 as e2.s_2?
                val fontWeight = p2 as e2.d0_2
                val fontStyle = (p3 as e2.z_2).a
                val fontSynthesis = (p4 as e2.a0_2).a
                val cache = target as h2.c_2
                val result = (cache.e as e2.t_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // A result that is not an e2.o0_2 is wrapped with the previous cache.j, the
                // wrapper replaces cache.j, and its e is returned; an e2.o0_2 result returns its
                // value directly. Either cast throws if the object is not a Typeface.
                if (result !is e2.o0_2) {
                    val tracker = a6.w_2(result, cache.j)
                    cache.j = tracker
                    tracker.e as Typeface
                } else {
                    result.value as Typeface
                }
            }

            3 -> {
                // Arguments follow the order of SQLiteDatabase.CursorFactory.newCursor, and the
                // database is only type-checked. The query goes to target's k before the cursor is
                // built, so a null query throws at query!! and no cursor is created.
                p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                (target as c5.h_2).k(y4.c0_2(query!!))
                SQLiteCursor(driver, editTable, query)
            }

            4 -> {
                p1 as View?
                val adapter = p2 as vm.c_2
                val model = p3 as ym.a_2?
                (p4 as Number).toInt()
                // Types 4, 5 and 7 share this path, and onItemAction branches on type again; the
                // view and position are only type-checked.
                onItemAction(adapter, model)
                Unit
            }

            5 -> {
                p1 as View?
                val adapter = p2 as vm.c_2
                val model = p3 as ym.a_2?
                (p4 as Number).toInt()
                onItemAction(adapter, model)
                Unit
            }

            6 -> {
                p1 as c0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as o0.i_2
                var changed = (p4 as Number).toInt()
                // Same flag scheme as type 0 but on bits 4 to 6: with none of them set, d(index)
                // adds 32 when true or 16 when false.
                if ((changed and 0x70) == 0) {
                    changed = changed or (if ((composer as o0.x_2).d(index)) 32 else 16)
                }
                // 0x2d1 keeps bits 0, 4, 6, 7 and 9, so the match is 128 plus 16: p4 128 with d
                // false gives 144 and may call W(), while d true gives 160, which masks to 128 and
                // draws the card.
                if ((changed and 0x2d1) == 144 && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    // index reads target's list directly, so an index past its end throws
                    // IndexOutOfBoundsException, and every element used must be an Order.
                    OrderCards.orderCard(
                        androidx.compose.foundation.layout.b_2.r(
                            z0.j_2.c, 0.0f, 0.0f,
                            a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f, 11
                        ),
                        (target as List<*>)[index] as Order,
                        OrderListCallbacks.onOrderClick,
                        composer,
                        448,
                        0
                    )
                }
                Unit
            }

            7 -> {
                p1 as View?
                val adapter = p2 as vm.c_2
                val model = p3 as ym.a_2?
                (p4 as Number).toInt()
                onItemAction(adapter, model)
                Unit
            }

            else -> {
                p1 as View?
                p2 as vm.c_2
                val model = p3 as VoucherItem
                (p4 as Number).toInt()
                // Every unlisted type lands here, with target a PaymentDetailActivity and p3 a
                // VoucherItem. The extras pass the voucher id, show the toolbar and hide the
                // button, and the transition is set right after startActivity so it applies to
                // this launch.
                val activity: Activity = target as PaymentDetailActivity
                val voucher = model.voucher
                val intent = Intent(activity, VoucherDetailActivity::class.java).apply {
                    putExtra("voucher_id", voucher.id)
                    putExtra("show_toolbar", true)
                    putExtra("show_button", false)
                }
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                Unit
            }
        }
    }

    /**
     * Types 4 and 5 expect a fragment whose requireActivity starts the item screen; every other
     * type expects a BrowseBucketActivity. In every branch a model of any other class does
     * nothing.
     */
    fun onItemAction(adapter: vm.c_2, model: ym.a_2?) {
        when (type) {
            4 -> {  // BROWSE_LIST_FRAGMENT
                // Models other than Item and SeltaRiaItem2 are ignored.
                if (model is Item) {
                    val act = (target as BrowseListFragment).requireActivity()
                    // model.item!! throws for an Item without an item, whereas the bucket branch
                    // below skips such a model.
                    val itemId = model.item!!.information.itemId
                    ItemActionsHelper.openItem(
                        null, act, itemId, null, "BROWSE", null, false, false, false,
                        "Screen_Browse_List", null, null, 3553
                    )
                } else {
                    if (model is SeltaRiaItem2) {
                        val act = (target as BrowseListFragment).requireActivity()
                        val itemId = model.item!!.information.itemId
                        ItemActionsHelper.openItem(
                            SeltaRiaItemActivity::class.java, act, itemId, null, "DISCOVER", null,
                            false, false, false, null, null, null, 4072
                        )
                    }
                }
            }

            5 -> {  // SEARCH_FRAGMENT
                // Only Item models are handled here, so a SeltaRiaItem2 does nothing.
                if (model is Item) {
                    val act = (target as SearchFragment).requireActivity()
                    val itemId = model.item!!.information.itemId
                    ItemActionsHelper.openItem(
                        null, act, itemId, null, "BROWSE", null, false, false, false,
                        "Screen_Browse_List", null, null, 3553
                    )
                }
            }

            else -> {
                val activity = target as BrowseBucketActivity
                // Offline, no model is opened and a short toast asks the user to retry.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    when (model) {
                        is Item -> {
                            model.item?.let { item ->
                                val itemId = item.information.itemId
                                // A missing openedFrom falls back to DISCOVER, and the activity's
                                // bucketId is sent with the bucket screen name.
                                val openedFrom = activity.openedFrom ?: "DISCOVER"
                                val bucketId = activity.bucketId
                                ItemActionsHelper.openItem(
                                    null, activity, itemId, null, openedFrom, null, false, false, false,
                                    "Screen_Discover_Bucket", bucketId, null, 2529
                                )
                            }
                        }

                        is StoreInformationItem -> {
                            // A null storeInformation shows nothing. Otherwise a new bottom sheet
                            // gets the store id, the bucket screen as origin and the activity's
                            // display type, and it is shown under the StorePreviewFragment tag.
                            model.storeInformation?.let { store ->
                                StorePreviewBottomSheet().apply {
                                    arguments = qj.b_2.y(
                                        Pair("storeId", store.storeId),
                                        Pair("openedFrom", "Screen_Discover_Bucket"),
                                        Pair("displayType", activity.displayType)
                                    )
                                }.show(activity.supportFragmentManager, "StorePreviewFragment")
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
