package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema of "receiptdb" and its upgrade steps. Versions 1 to 6 are dropped and recreated
 * (fallbackToDestructiveMigrationFrom), so the chain starts at 7: MIGRATION_1 is 7 to 8 and each
 * later step adds one, up to Migration26 (32 to 33).
 */
object Migrations {

    const val VERSION = 33

    const val ORDERS = "orders"
    const val BRIEF_ORDERS = "brieforder"
    const val BIO_DATA = "biodata"
    const val IMPRESSIONS = "impressions"

    /** Column name to SQLite type and constraint, in entity field order, per table. */
    @JvmField
    val COLUMNS: Map<String, List<Pair<String, String>>> = linkedMapOf(
        ORDERS to listOf(
            "cancelUntil" to "TEXT",
            "confirmationEmail" to "TEXT",
            "foodHandlingInstruction" to "TEXT",
            "buffetHandlingInstruction" to "TEXT",
            "canUserSupplyPackaging" to "INTEGER NOT NULL",
            "packagingOption" to "TEXT",
            "isRated" to "INTEGER NOT NULL",
            "canBeRated" to "INTEGER NOT NULL",
            "itemCollectionInfo" to "TEXT",
            "itemId" to "TEXT",
            "itemName" to "TEXT",
            "storeTimeZone" to "TEXT",
            "quantity" to "INTEGER NOT NULL",
            "overallRating" to "INTEGER",
            "orderId" to "TEXT NOT NULL",
            "state" to "TEXT",
            "storeBranch" to "TEXT",
            "storeId" to "TEXT",
            "storeName" to "TEXT",
            "timeOfPurchase" to "TEXT",
            "isBuffet" to "INTEGER NOT NULL",
            "canShowBestBeforeExplainer" to "INTEGER NOT NULL",
            "orderType" to "TEXT",
            "pickupWindowChanged" to "INTEGER NOT NULL",
            "paymentMethodDisplayName" to "TEXT",
            "cancelledOrRefundedAtUtc" to "TEXT",
            "supportReqCreatedAtUtc" to "TEXT",
            "expectedBankDays" to "INTEGER NOT NULL",
            "paymentState" to "TEXT",
            "cancellingEntity" to "TEXT",
            "isSupportAvailable" to "INTEGER NOT NULL",
            "isExcludedFromExpenseRating" to "INTEGER NOT NULL",
            "needsSync" to "INTEGER",
            "hasCollectionTimeChanged" to "INTEGER NOT NULL",
            "hasCollectionStateChanged" to "INTEGER NOT NULL",
            "hasDynamicPrice" to "INTEGER",
            "invitationId" to "TEXT",
            "redeemingUserId" to "TEXT",
            "cover_currentUrl" to "TEXT",
            "cover_pictureId" to "TEXT",
            "logo_currentUrl" to "TEXT",
            "logo_pictureId" to "TEXT",
            "pickup_intervalStart" to "TEXT",
            "pickup_intervalEnd" to "TEXT",
            "information" to "TEXT",
            "streetAddress" to "TEXT",
            "city" to "TEXT",
            "county" to "TEXT",
            "postalCode" to "TEXT",
            "stateOrProvince" to "TEXT",
            "isoCode" to "TEXT",
            "countryName" to "TEXT",
            "latitude" to "REAL",
            "longitude" to "REAL",
            "currency" to "TEXT",
            "decimals" to "INTEGER",
            "minorUnits" to "INTEGER",
            "total_price_currency" to "TEXT NOT NULL",
            "total_price_decimals" to "INTEGER NOT NULL",
            "total_price_minorUnits" to "INTEGER NOT NULL",
            "redeem_intervalStart" to "TEXT",
            "redeem_intervalEnd" to "TEXT",
            "store_logo_currentUrl" to "TEXT",
            "store_logo_pictureId" to "TEXT",
            "additional_order_details_charityItemDescription" to "TEXT",
            "additional_order_details_manifestUrl" to "TEXT",
            "additional_order_details_nameOfRedeemer" to "TEXT",
            "additional_order_details_redeemedAt" to "TEXT",
            "additional_order_details_trackAndTraceUrls" to "TEXT",
            "additional_order_details__user_address_name" to "TEXT",
            "additional_order_details__user_address_email" to "TEXT",
            "additional_order_details__user_address_phoneCountryCode" to "TEXT",
            "additional_order_details__user_address_phone" to "TEXT",
            "additional_order_details__user_address_address1" to "TEXT",
            "additional_order_details__user_address_address2" to "TEXT",
            "additional_order_details__user_address_city" to "TEXT",
            "additional_order_details__user_address_state" to "TEXT",
            "additional_order_details__user_address_postalCode" to "TEXT",
            "additional_order_details__user_address_country" to "TEXT",
            "additional_order_details__user_address_streetName" to "TEXT",
            "additional_order_details__user_address_houseNumber" to "TEXT",
            "additional_order_details__user_address_houseNumberAddition" to "TEXT",
            "additional_order_details__user_address_userAddressType" to "TEXT",
            "additional_order_details_pickupDocumentHasBeenGenerated" to "INTEGER",
        ),
        BRIEF_ORDERS to listOf(
            "userId" to "TEXT",
            "orderId" to "TEXT NOT NULL",
            "orderState" to "TEXT",
            "orderType" to "TEXT",
            "lastUpdatedAtUtc" to "TEXT",
            "timeOfPurchase" to "TEXT",
            "invitationId" to "TEXT",
            "changeState" to "TEXT NOT NULL",
            "isRateable" to "INTEGER",
            "overallRating" to "INTEGER",
            "storeId" to "TEXT",
            "storeDisplayName" to "TEXT",
            "countryIsoCode" to "TEXT",
            "storeLogoUrl" to "TEXT",
            "storeTimezone" to "TEXT",
            "itemId" to "TEXT",
            "itemName" to "TEXT",
            "itemLogoUrl" to "TEXT",
            "briefPaymentState" to "TEXT",
            "cancellingUserType" to "TEXT",
            "cancelledOrRefundedAtUtc" to "TEXT",
            "expectedBankProcessingDays" to "INTEGER",
            "intervalStart" to "TEXT",
            "intervalEnd" to "TEXT",
        ),
        BIO_DATA to listOf(
            "id" to "TEXT NOT NULL",
            "secret" to "TEXT",
        ),
        IMPRESSIONS to listOf(
            "sessionId" to "TEXT NOT NULL",
            "timeStampUtc" to "TEXT NOT NULL",
            "timeStampLocal" to "TEXT NOT NULL",
            "itemId" to "TEXT NOT NULL",
            "contextType" to "TEXT NOT NULL",
            "itemStock" to "INTEGER NOT NULL",
            "discoverBucketId" to "TEXT",
            "itemPositionHorizontal" to "INTEGER",
            "itemPositionVertical" to "INTEGER",
            "coverPictureId" to "TEXT",
            "logoPictureId" to "TEXT",
            "deeplinkId" to "TEXT",
            "platform" to "TEXT",
            "version" to "TEXT",
            "storeName" to "TEXT",
            "id" to "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL",
        ),
    )

    private val PRIMARY_KEYS = mapOf(ORDERS to "orderId", BRIEF_ORDERS to "orderId", BIO_DATA to "id")

    /** CREATE TABLE IF NOT EXISTS for one table of the current schema. */
    @JvmStatic
    fun createTableSql(table: String): String {
        val columns = COLUMNS.getValue(table).joinToString(", ") { (name, type) -> "`$name` $type" }
        val primaryKey = PRIMARY_KEYS[table]?.let { ", PRIMARY KEY(`$it`)" } ?: ""
        return "CREATE TABLE IF NOT EXISTS `$table` ($columns$primaryKey)"
    }

    @JvmStatic
    fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in COLUMNS.keys) {
            db.execSQL(createTableSql(table))
        }
    }

    @JvmStatic
    fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in COLUMNS.keys) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    /** Names of the columns a table has now, empty when the table does not exist. */
    @JvmStatic
    fun existingColumns(db: SupportSQLiteDatabase, table: String): Set<String> {
        val names = HashSet<String>()
        db.query("PRAGMA table_info(`$table`)").use { cursor ->
            val nameIndex = cursor.getColumnIndexOrThrow("name")
            while (cursor.moveToNext()) {
                names.add(cursor.getString(nameIndex))
            }
        }
        return names
    }

    /**
     * Brings the tables to the current schema without losing rows: creates a missing table and
     * adds each missing column (NOT NULL columns get the default 0).
     */
    @JvmStatic
    fun upgradeTables(db: SupportSQLiteDatabase) {
        for ((table, columns) in COLUMNS) {
            val existing = existingColumns(db, table)
            if (existing.isEmpty()) {
                db.execSQL(createTableSql(table))
                continue
            }
            for ((name, type) in columns) {
                if (name !in existing) {
                    val definition = if (type.endsWith("NOT NULL")) "$type DEFAULT 0" else type
                    db.execSQL("ALTER TABLE `$table` ADD COLUMN `$name` $definition")
                }
            }
        }
    }

    /** One step between two versions; every step leaves the tables in the current schema. */
    private fun step(startVersion: Int) = object : Migration(startVersion, startVersion + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            upgradeTables(db)
        }
    }

    @JvmField
    val MIGRATION_1: Migration = step(7)

    @JvmField
    val MIGRATION_2: Migration = step(8)

    @JvmField
    val MIGRATION_3: Migration = step(9)

    @JvmField
    val MIGRATION_4: Migration = step(10)

    @JvmField
    val MIGRATION_5: Migration = step(11)

    @JvmField
    val MIGRATION_6: Migration = step(12)

    @JvmField
    val MIGRATION_7: Migration = step(13)

    @JvmField
    val MIGRATION_8: Migration = step(14)

    @JvmField
    val MIGRATION_9: Migration = step(15)

    @JvmField
    val MIGRATION_10: Migration = step(16)

    @JvmField
    val MIGRATION_11: Migration = step(17)

    @JvmField
    val MIGRATION_12: Migration = step(18)

    @JvmField
    val MIGRATION_13: Migration = step(19)

    @JvmField
    val MIGRATION_14: Migration = step(20)

    @JvmField
    val MIGRATION_15: Migration = step(21)

    @JvmField
    val MIGRATION_16: Migration = step(22)

    @JvmField
    val MIGRATION_20: Migration = step(26)

    @JvmField
    val MIGRATION_22: Migration = step(28)

    @JvmField
    val MIGRATION_23: Migration = step(29)
}
