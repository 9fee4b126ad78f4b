package app.db

import androidx.sqlite.db.SupportSQLiteStatement
import app.db.migrations.Migrations
import app.model.Impression
import app.ui2.OrderConverters
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.Order

/**
 * Column values of the receipt database's entities, keyed by the column names of
 * [Migrations.COLUMNS]; the writers bind them in that column order.
 */
object EntityRows {

    @JvmStatic
    fun columns(table: String): List<String> = Migrations.COLUMNS.getValue(table).map { it.first }

    /** "INSERT OR <conflict> INTO table (c1, ...) VALUES (?, ...)" over every column but [skip]. */
    @JvmStatic
    fun insertSql(table: String, conflict: String, skip: Set<String> = emptySet()): String {
        val names = columns(table).filter { it !in skip }
        return "INSERT OR $conflict INTO `$table` (${names.joinToString(",") { "`$it`" }}) VALUES (${names.joinToString(",") { "?" }})"
    }

    /** "UPDATE OR ABORT table SET c1 = ?, ... WHERE key = ?" over every column. */
    @JvmStatic
    fun updateSql(table: String, key: String): String =
        "UPDATE OR ABORT `$table` SET ${columns(table).joinToString(",") { "`$it` = ?" }} WHERE `$key` = ?"

    /** Binds the row's values in column order from index 1 (skipping [skip]); returns the next free index. */
    @JvmStatic
    fun bind(statement: SupportSQLiteStatement, table: String, row: Map<String, Any?>, skip: Set<String> = emptySet()): Int {
        var index = 1
        for (name in columns(table)) {
            if (name in skip) continue
            bindValue(statement, index++, row[name])
        }
        return index
    }

    @JvmStatic
    fun bindValue(statement: SupportSQLiteStatement, index: Int, value: Any?) {
        when (value) {
            null -> statement.bindNull(index)
            is String -> statement.bindString(index, value)
            is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
            is Double -> statement.bindDouble(index, value)
            is Float -> statement.bindDouble(index, value.toDouble())
            is Number -> statement.bindLong(index, value.toLong())
            is Enum<*> -> statement.bindString(index, value.name)
            else -> statement.bindString(index, value.toString())
        }
    }

    @JvmStatic
    fun order(order: Order): Map<String, Any?> {
        val location = order.pickupLocation
        val address = location?.address
        val details = order.additionalOrderInformation
        val user = details?.userAddress
        return mapOf(
            "cancelUntil" to order.cancelUntil,
            "confirmationEmail" to order.confirmationEmail,
            "foodHandlingInstruction" to order.foodHandlingInstruction,
            "buffetHandlingInstruction" to order.buffetHandlingInstruction,
            "canUserSupplyPackaging" to order.canUserSupplyPackaging,
            "packagingOption" to OrderConverters.fromEnum(order.packagingOption),
            "isRated" to order.isRated,
            "canBeRated" to order.canBeRated,
            "itemCollectionInfo" to order.itemCollectionInfo,
            "itemId" to order.itemId,
            "itemName" to order.itemName,
            "storeTimeZone" to order.storeTimeZone,
            "quantity" to order.quantity,
            "overallRating" to order.overallRating,
            "orderId" to order.orderId,
            "state" to OrderConverters.fromEnum(order.state),
            "storeBranch" to order.storeBranch,
            "storeId" to order.storeId,
            "storeName" to order.storeName,
            "timeOfPurchase" to order.timeOfPurchase,
            "isBuffet" to order.isBuffet,
            "canShowBestBeforeExplainer" to order.canShowBestBeforeExplainer,
            "orderType" to order.orderType.name,
            "pickupWindowChanged" to order.pickupWindowChanged,
            "paymentMethodDisplayName" to order.paymentMethodDisplayName,
            "cancelledOrRefundedAtUtc" to order.cancelledOrRefundedAtUtc,
            "supportReqCreatedAtUtc" to order.supportReqCreatedAtUtc,
            "expectedBankDays" to order.expectedBankDays,
            "paymentState" to OrderConverters.fromEnum(order.paymentState),
            "cancellingEntity" to OrderConverters.fromEnum(order.cancellingEntity),
            "isSupportAvailable" to order.isSupportAvailable,
            "isExcludedFromExpenseRating" to order.isExcludedFromExpenseRating,
            "needsSync" to order.needsSync,
            "hasCollectionTimeChanged" to order.hasCollectionTimeChanged,
            "hasCollectionStateChanged" to order.hasCollectionStateChanged,
            "hasDynamicPrice" to order.hasDynamicPrice,
            "invitationId" to order.invitationId,
            "redeemingUserId" to order.redeemingUserId,
            "cover_currentUrl" to order.itemCover?.currentUrl,
            "cover_pictureId" to order.itemCover?.pictureId,
            "logo_currentUrl" to order.itemLogo?.currentUrl,
            "logo_pictureId" to order.itemLogo?.pictureId,
            "pickup_intervalStart" to order.pickupInterval?.intervalStart,
            "pickup_intervalEnd" to order.pickupInterval?.intervalEnd,
            "information" to location?.information,
            "streetAddress" to address?.addressLine,
            "city" to address?.city,
            "county" to address?.county,
            "postalCode" to address?.postalCode,
            "stateOrProvince" to address?.stateOrProvince,
            "isoCode" to address?.country?.isoCode,
            "countryName" to address?.country?.name,
            "latitude" to location?.latLngInfo?.latitude,
            "longitude" to location?.latLngInfo?.longitude,
            "currency" to order.price?.code,
            "decimals" to order.price?.decimals,
            "minorUnits" to order.price?.minorUnits,
            "total_price_currency" to (order.totalPrice.code ?: ""),
            "total_price_decimals" to (order.totalPrice.decimals ?: 0),
            "total_price_minorUnits" to (order.totalPrice.minorUnits ?: 0),
            "redeem_intervalStart" to order.redeemInterval?.intervalStart,
            "redeem_intervalEnd" to order.redeemInterval?.intervalEnd,
            "store_logo_currentUrl" to order.storeLogo?.currentUrl,
            "store_logo_pictureId" to order.storeLogo?.pictureId,
            "additional_order_details_charityItemDescription" to details?.charityItemDescription,
            "additional_order_details_manifestUrl" to details?.manifestUrl,
            "additional_order_details_nameOfRedeemer" to details?.nameOfRedeemer,
            "additional_order_details_redeemedAt" to details?.redeemedAt,
            "additional_order_details_trackAndTraceUrls" to OrderConverters.fromTrackAndTraceUrls(details?.trackAndTraceUrls),
            "additional_order_details__user_address_name" to user?.name,
            "additional_order_details__user_address_email" to user?.email,
            "additional_order_details__user_address_phoneCountryCode" to user?.phoneCountryCode,
            "additional_order_details__user_address_phone" to user?.phone,
            "additional_order_details__user_address_address1" to user?.address1,
            "additional_order_details__user_address_address2" to user?.address2,
            "additional_order_details__user_address_city" to user?.city,
            "additional_order_details__user_address_state" to user?.state,
            "additional_order_details__user_address_postalCode" to user?.postalCode,
            "additional_order_details__user_address_country" to user?.country,
            "additional_order_details__user_address_streetName" to user?.streetName,
            "additional_order_details__user_address_houseNumber" to user?.houseNumber,
            "additional_order_details__user_address_houseNumberAddition" to user?.houseNumberAddition,
            "additional_order_details__user_address_userAddressType" to OrderConverters.fromEnum(user?.userAddressType),
            "additional_order_details_pickupDocumentHasBeenGenerated" to details?.pickupDocumentHasBeenGenerated,
        )
    }

    @JvmStatic
    fun briefOrder(briefOrder: BriefOrder): Map<String, Any?> = mapOf(
        "userId" to briefOrder.userId,
        "orderId" to briefOrder.orderId,
        "orderState" to OrderConverters.fromEnum(briefOrder.orderState),
        "orderType" to OrderConverters.fromEnum(briefOrder.orderType),
        "lastUpdatedAtUtc" to briefOrder.lastUpdatedAtUtc,
        "timeOfPurchase" to briefOrder.timeOfPurchase,
        "invitationId" to briefOrder.invitationId,
        "changeState" to briefOrder.changeState.name,
        "isRateable" to briefOrder.briefRatingInfo?.isRateable,
        "overallRating" to briefOrder.briefRatingInfo?.overallRating,
        "storeId" to briefOrder.briefStoreInfo?.storeId,
        "storeDisplayName" to briefOrder.briefStoreInfo?.storeDisplayName,
        "countryIsoCode" to briefOrder.briefStoreInfo?.countryIsoCode,
        "storeLogoUrl" to briefOrder.briefStoreInfo?.storeLogoUrl,
        "storeTimezone" to briefOrder.briefStoreInfo?.storeTimezone,
        "itemId" to briefOrder.briefItemInfo?.itemId,
        "itemName" to briefOrder.briefItemInfo?.itemName,
        "itemLogoUrl" to briefOrder.briefItemInfo?.itemLogoUrl,
        "briefPaymentState" to OrderConverters.fromEnum(briefOrder.briefRefundOrCancelInfo?.briefPaymentState),
        "cancellingUserType" to OrderConverters.fromEnum(briefOrder.briefRefundOrCancelInfo?.cancellingUserType),
        "cancelledOrRefundedAtUtc" to briefOrder.briefRefundOrCancelInfo?.cancelledOrRefundedAtUtc,
        "expectedBankProcessingDays" to briefOrder.briefRefundOrCancelInfo?.expectedBankProcessingDays,
        "intervalStart" to briefOrder.timeInterval?.intervalStart,
        "intervalEnd" to briefOrder.timeInterval?.intervalEnd,
    )

    @JvmStatic
    fun impression(impression: Impression): Map<String, Any?> = mapOf(
        "sessionId" to impression.sessionId,
        "timeStampUtc" to impression.timeStampUtc,
        "timeStampLocal" to impression.timeStampLocal,
        "itemId" to impression.itemId,
        "contextType" to impression.contextType,
        "itemStock" to impression.itemStock,
        "discoverBucketId" to impression.discoverBucketId,
        "itemPositionHorizontal" to impression.itemPositionHorizontal,
        "itemPositionVertical" to impression.itemPositionVertical,
        "coverPictureId" to impression.coverPictureId,
        "logoPictureId" to impression.logoPictureId,
        "deeplinkId" to impression.deeplinkId,
        "platform" to impression.platform,
        "version" to impression.version,
        "storeName" to impression.storeName,
        "id" to impression.id,
    )
}
