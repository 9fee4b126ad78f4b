package storage

import android.database.Cursor
import app.BioDataDao
import app.BriefOrderDao
import app.ui2.OrderConverters
import com.app.tgtg.model.remote.brief.BriefItemInfo
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefRatingInfo
import com.app.tgtg.model.remote.brief.BriefRefundOrCancelInfo
import com.app.tgtg.model.remote.brief.BriefStoreInfo
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderType
import java.util.concurrent.Callable
import util.ViewUtils
import y4.k0_2

/**
 * Room's generated reads, by [kind], run by CoroutinesRoom with [query] bound (the query is released once read).
 * 4: the stored secret of a card (the first column of the first row), or null when none is stored. 6: every row of
 * the brief-order table as a [BriefOrder], read as the first commit's app/tasks/BackgroundTask kind 6 reads them: a
 * nested object is null only when all of its columns are.
 */
class QueryCallable(private val dao: Any, private val kind: Int, private val query: k0_2) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        4 -> {
            val cursor = (dao as BioDataDao).database.query(query, null)
            try {
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } finally {
                cursor.close()
                query.b()
            }
        }
        6 -> {
            val briefOrders = dao as BriefOrderDao
            val cursor = ViewUtils.query(briefOrders.database, query, false)
            try {
                val orders = ArrayList<BriefOrder>(cursor.count)
                while (cursor.moveToNext()) {
                    orders.add(briefOrder(briefOrders, cursor))
                }
                orders
            } finally {
                cursor.close()
                query.b()
            }
        }
        else -> throw UnsupportedOperationException("QueryCallable kind $kind")
    }

    private fun briefOrder(dao: BriefOrderDao, cursor: Cursor): BriefOrder {
        fun text(column: String): String? =
            cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun number(column: String): Int? =
            cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
        fun <T> unlessAllNull(vararg columns: String, build: () -> T): T? =
            if (columns.all { text(it) == null }) null else build()

        return BriefOrder(
            userId = text("userId"),
            orderId = text("orderId")!!,
            orderState = OrderConverters.toOrderState(text("orderState")),
            orderType = text("orderType")?.let { OrderType.valueOf(it) },
            briefRatingInfo = unlessAllNull("isRateable", "overallRating") {
                BriefRatingInfo(number("isRateable")?.let { it != 0 }, number("overallRating"))
            },
            briefStoreInfo = unlessAllNull("storeId", "storeDisplayName", "countryIsoCode", "storeLogoUrl", "storeTimezone") {
                BriefStoreInfo(text("storeId"), text("storeDisplayName"), text("countryIsoCode"), text("storeLogoUrl"), text("storeTimezone"))
            },
            briefItemInfo = unlessAllNull("itemId", "itemName", "itemLogoUrl") {
                BriefItemInfo(text("itemId"), text("itemName"), text("itemLogoUrl"))
            },
            briefRefundOrCancelInfo = unlessAllNull("briefPaymentState", "cancellingUserType", "cancelledOrRefundedAtUtc", "expectedBankProcessingDays") {
                BriefRefundOrCancelInfo(
                    OrderConverters.toPaymentState(text("briefPaymentState")),
                    OrderConverters.toCancellingEntity(text("cancellingUserType")),
                    text("cancelledOrRefundedAtUtc"),
                    number("expectedBankProcessingDays"),
                )
            },
            timeInterval = unlessAllNull("intervalStart", "intervalEnd") { PickupInterval(text("intervalStart"), text("intervalEnd")) },
            lastUpdatedAtUtc = text("lastUpdatedAtUtc"),
            timeOfPurchase = text("timeOfPurchase"),
            invitationId = text("invitationId"),
            changeState = BriefOrderDao.stringToState(dao, text("changeState")),
        )
    }
}
