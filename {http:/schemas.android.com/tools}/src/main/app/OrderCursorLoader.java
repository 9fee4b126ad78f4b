package app;

import app.compose.util.g7_2;

import android.database.Cursor;

import com.app.tgtg.model.remote.item.Address;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.PickupCountry;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.item.Picture;
import com.app.tgtg.model.remote.item.StoreLocation;
import com.app.tgtg.model.remote.item.response.CancellingEntity;
import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.item.response.PaymentState;
import com.app.tgtg.model.remote.order.AdditionalOrderInformation;
import com.app.tgtg.model.remote.order.Order;
import com.app.tgtg.model.remote.order.OrderState;
import com.app.tgtg.model.remote.order.OrderType;
import com.app.tgtg.model.remote.payment.Price;
import com.app.tgtg.model.remote.user.requests.UserAddress;
import app.ui2.OrderConverters;
import nc.UserAddressType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs an order query and maps the cursor rows to {@link Order} objects; {@code kind} selects the variant.
 */
public final class OrderCursorLoader implements Callable {
    /**
     * This value selects the reader. 0 gives the list reader that calls b() in its finally block.
     * 1 gives the list reader that leaves b() to finalize(). 2 gives readOrdersAndReleaseAlt. 3
     * reads only the first row. Any other value reads the first row through the Alt variant. The
     * field is final, so the kind that decides in call() is the same one finalize() sees.
     */
    public final int kind;
    /**
     * repository is the source of the database handed to E0 and of getTransactionLock. It is also
     * passed as the first argument to stringToOrderType and stringToAddressType on every row.
     */
    public final OrderDao repository;
    /**
     * Every reader passes this query to E0. All readers except kind 1's call b() on it in their
     * finally block, once per call().
     */
    public final y4.k0_2 query;

    /**
     * No range check is made on kind. Any int is accepted, and values outside 0 to 3 fall through
     * to the default branches of call() and getOrders().
     */
    public OrderCursorLoader(OrderDao repository, y4.k0_2 query, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.query = query;
    }

    /**
     * This is the kind 0 list reader. It maps every row of the cursor, in cursor order, to one
     * Order. With no rows it returns an empty list, never null. The cursor is closed and b() is
     * called on the query even when a converter or constructor throws, and that exception then
     * propagates to the caller.
     */
    private ArrayList readOrdersAndRelease() {
        // Everything after this assignment sits in the try block so the cursor is closed on every
        // path. An exception thrown by E0 itself leaves the try and finally blocks unentered, so
        // in that case b() is not called either.
        Cursor cursor = wh.i_2.E0(OrderDao.getDatabase(this.repository), this.query, false);
        ArrayList arrayList;
        try {
            // Each column is looked up by name once, before the loop, and the result is reused for
            // every row. The SELECT's column order therefore does not matter, but each alias must
            // match these strings exactly, including the prefixes. The value G0 returns is what
            // every later cursor read uses as the column index.
            int columnIndexOrThrow = g7_2.G0(cursor, "cancelUntil");
            int columnIndexOrThrow2 = g7_2.G0(cursor, "confirmationEmail");
            int columnIndexOrThrow3 = g7_2.G0(cursor, "foodHandlingInstruction");
            int columnIndexOrThrow4 = g7_2.G0(cursor, "buffetHandlingInstruction");
            int columnIndexOrThrow5 = g7_2.G0(cursor, "canUserSupplyPackaging");
            int columnIndexOrThrow6 = g7_2.G0(cursor, "packagingOption");
            int columnIndexOrThrow7 = g7_2.G0(cursor, "isRated");
            int columnIndexOrThrow8 = g7_2.G0(cursor, "canBeRated");
            int columnIndexOrThrow9 = g7_2.G0(cursor, "itemCollectionInfo");
            int columnIndexOrThrow10 = g7_2.G0(cursor, "itemId");
            int columnIndexOrThrow11 = g7_2.G0(cursor, "itemName");
            int columnIndexOrThrow12 = g7_2.G0(cursor, "storeTimeZone");
            int columnIndexOrThrow13 = g7_2.G0(cursor, "quantity");
            int columnIndexOrThrow14 = g7_2.G0(cursor, "overallRating");
            int columnIndexOrThrow15 = g7_2.G0(cursor, "orderId");
            int columnIndexOrThrow16 = g7_2.G0(cursor, "state");
            int columnIndexOrThrow17 = g7_2.G0(cursor, "storeBranch");
            int columnIndexOrThrow18 = g7_2.G0(cursor, "storeId");
            int columnIndexOrThrow19 = g7_2.G0(cursor, "storeName");
            int columnIndexOrThrow20 = g7_2.G0(cursor, "timeOfPurchase");
            int columnIndexOrThrow21 = g7_2.G0(cursor, "isBuffet");
            int columnIndexOrThrow22 = g7_2.G0(cursor, "canShowBestBeforeExplainer");
            int columnIndexOrThrow23 = g7_2.G0(cursor, "orderType");
            int columnIndexOrThrow24 = g7_2.G0(cursor, "pickupWindowChanged");
            int columnIndexOrThrow25 = g7_2.G0(cursor, "paymentMethodDisplayName");
            int columnIndexOrThrow26 = g7_2.G0(cursor, "cancelledOrRefundedAtUtc");
            int columnIndexOrThrow27 = g7_2.G0(cursor, "supportReqCreatedAtUtc");
            int columnIndexOrThrow28 = g7_2.G0(cursor, "expectedBankDays");
            int columnIndexOrThrow29 = g7_2.G0(cursor, "paymentState");
            int columnIndexOrThrow30 = g7_2.G0(cursor, "cancellingEntity");
            int columnIndexOrThrow31 = g7_2.G0(cursor, "isSupportAvailable");
            int columnIndexOrThrow32 = g7_2.G0(cursor, "isExcludedFromExpenseRating");
            int columnIndexOrThrow33 = g7_2.G0(cursor, "needsSync");
            int columnIndexOrThrow34 = g7_2.G0(cursor, "hasCollectionTimeChanged");
            int columnIndexOrThrow35 = g7_2.G0(cursor, "hasCollectionStateChanged");
            int columnIndexOrThrow36 = g7_2.G0(cursor, "hasDynamicPrice");
            int columnIndexOrThrow37 = g7_2.G0(cursor, "invitationId");
            int columnIndexOrThrow38 = g7_2.G0(cursor, "redeemingUserId");
            int columnIndexOrThrow39 = g7_2.G0(cursor, "cover_currentUrl");
            int columnIndexOrThrow40 = g7_2.G0(cursor, "cover_pictureId");
            int columnIndexOrThrow41 = g7_2.G0(cursor, "logo_currentUrl");
            int columnIndexOrThrow42 = g7_2.G0(cursor, "logo_pictureId");
            int columnIndexOrThrow43 = g7_2.G0(cursor, "pickup_intervalStart");
            int columnIndexOrThrow44 = g7_2.G0(cursor, "pickup_intervalEnd");
            int columnIndexOrThrow45 = g7_2.G0(cursor, "information");
            int columnIndexOrThrow46 = g7_2.G0(cursor, "streetAddress");
            int columnIndexOrThrow47 = g7_2.G0(cursor, "city");
            int columnIndexOrThrow48 = g7_2.G0(cursor, "county");
            int columnIndexOrThrow49 = g7_2.G0(cursor, "postalCode");
            int columnIndexOrThrow50 = g7_2.G0(cursor, "stateOrProvince");
            int columnIndexOrThrow51 = g7_2.G0(cursor, "isoCode");
            int columnIndexOrThrow52 = g7_2.G0(cursor, "countryName");
            int columnIndexOrThrow53 = g7_2.G0(cursor, "latitude");
            int columnIndexOrThrow54 = g7_2.G0(cursor, "longitude");
            int columnIndexOrThrow55 = g7_2.G0(cursor, "currency");
            int columnIndexOrThrow56 = g7_2.G0(cursor, "decimals");
            int columnIndexOrThrow57 = g7_2.G0(cursor, "minorUnits");
            int columnIndexOrThrow58 = g7_2.G0(cursor, "total_price_currency");
            int columnIndexOrThrow59 = g7_2.G0(cursor, "total_price_decimals");
            int columnIndexOrThrow60 = g7_2.G0(cursor, "total_price_minorUnits");
            int columnIndexOrThrow61 = g7_2.G0(cursor, "redeem_intervalStart");
            int columnIndexOrThrow62 = g7_2.G0(cursor, "redeem_intervalEnd");
            int columnIndexOrThrow63 = g7_2.G0(cursor, "store_logo_currentUrl");
            int columnIndexOrThrow64 = g7_2.G0(cursor, "store_logo_pictureId");
            // The additional_order_details_ prefix covers the order details fields. The nested
            // user address columns below use a double underscore,
            // additional_order_details__user_address_. A query that aliases them with a single
            // underscore would not match these names.
            int columnIndexOrThrow65 = g7_2.G0(cursor, "additional_order_details_charityItemDescription");
            int columnIndexOrThrow66 = g7_2.G0(cursor, "additional_order_details_manifestUrl");
            int columnIndexOrThrow67 = g7_2.G0(cursor, "additional_order_details_nameOfRedeemer");
            int columnIndexOrThrow68 = g7_2.G0(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int columnIndexOrThrow69 = g7_2.G0(cursor, "additional_order_details_redeemedAt");
            int columnIndexOrThrow70 = g7_2.G0(cursor, "additional_order_details_trackAndTraceUrls");
            int columnIndexOrThrow71 = g7_2.G0(cursor, "additional_order_details__user_address_name");
            int columnIndexOrThrow72 = g7_2.G0(cursor, "additional_order_details__user_address_email");
            int columnIndexOrThrow73 = g7_2.G0(cursor, "additional_order_details__user_address_phoneCountryCode");
            int columnIndexOrThrow74 = g7_2.G0(cursor, "additional_order_details__user_address_phone");
            int columnIndexOrThrow75 = g7_2.G0(cursor, "additional_order_details__user_address_address1");
            int columnIndexOrThrow76 = g7_2.G0(cursor, "additional_order_details__user_address_address2");
            int columnIndexOrThrow77 = g7_2.G0(cursor, "additional_order_details__user_address_city");
            int columnIndexOrThrow78 = g7_2.G0(cursor, "additional_order_details__user_address_state");
            int columnIndexOrThrow79 = g7_2.G0(cursor, "additional_order_details__user_address_postalCode");
            int columnIndexOrThrow80 = g7_2.G0(cursor, "additional_order_details__user_address_country");
            int columnIndexOrThrow81 = g7_2.G0(cursor, "additional_order_details__user_address_streetName");
            int columnIndexOrThrow82 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumber");
            int columnIndexOrThrow83 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumberAddition");
            int columnIndexOrThrow84 = g7_2.G0(cursor, "additional_order_details__user_address_userAddressType");
            // The list is presized to the row count, so a cursor of 12 rows gives capacity 12 and
            // no regrowth while adding. A cursor of 0 rows gives an empty list, which is still
            // returned.
            arrayList = new ArrayList(cursor.getCount());
            // moveToNext advances from before the first row, so the first call lands on row 0. It
            // returns false on an empty cursor, and the loop body never runs.
            while (cursor.moveToNext()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                // Integer flag columns treat any nonzero value as true. For example, 0 gives
                // false, while 1 and 2 both give true. No isNull check is made, so these columns
                // are expected to hold a value.
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                // packagingOption is read without an isNull check and handed to the converter as
                // is. The same holds for state below.
                String string5 = cursor.getString(columnIndexOrThrow6);
                // The getClass() result is discarded. The call still throws NullPointerException
                // if getTransactionLock returns null, so that check always runs before the
                // converter on the next line. Keep the pair together and in this order in every
                // reader.
                OrderDao.getTransactionLock(this.repository).getClass();
                PackagingOptions parsePackagingOptions = OrderConverters.parsePackagingOptions(string5);
                boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow8) != 0;
                String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string9 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                // quantity is read as a primitive int with no null check, unlike overallRating on
                // the next line.
                int i2 = cursor.getInt(columnIndexOrThrow13);
                // overallRating keeps NULL as null, so "no rating" stays distinct from a stored 0.
                Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                // orderId, storeId and timeOfPurchase are read with getString and no isNull check.
                // The code treats them as always filled.
                String string10 = cursor.getString(columnIndexOrThrow15);
                String string11 = cursor.getString(columnIndexOrThrow16);
                OrderDao.getTransactionLock(this.repository).getClass();
                OrderState parseOrderState = OrderConverters.parseOrderState(string11);
                String string12 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string13 = cursor.getString(columnIndexOrThrow18);
                String string14 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string15 = cursor.getString(columnIndexOrThrow20);
                boolean z4 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow22) != 0;
                // orderType goes through OrderDao.stringToOrderType rather than OrderConverters,
                // with no getTransactionLock step before it. The raw column value is passed
                // without a null check.
                OrderType stringToOrderType = OrderDao.stringToOrderType(this.repository, cursor.getString(columnIndexOrThrow23));
                boolean z6 = cursor.getInt(columnIndexOrThrow24) != 0;
                String string16 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string17 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string18 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                // expectedBankDays is a primitive int with no null check.
                int i3 = cursor.getInt(columnIndexOrThrow28);
                // A NULL paymentState reaches the converter as null. The same holds for
                // cancellingEntity.
                String string19 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                OrderDao.getTransactionLock(this.repository).getClass();
                PaymentState parsePaymentState = OrderConverters.parsePaymentState(string19);
                String string20 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                OrderDao.getTransactionLock(this.repository).getClass();
                CancellingEntity parseCancellingEntity = OrderConverters.parseCancellingEntity(string20);
                boolean z7 = cursor.getInt(columnIndexOrThrow31) != 0;
                boolean z8 = cursor.getInt(columnIndexOrThrow32) != 0;
                // needsSync is tri-state. NULL gives null, 0 gives false, and any other number
                // gives true. For example, 3 gives Boolean.TRUE.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33));
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                boolean z9 = cursor.getInt(columnIndexOrThrow34) != 0;
                boolean z10 = cursor.getInt(columnIndexOrThrow35) != 0;
                // hasDynamicPrice follows the same rule: NULL gives null, 0 gives false, and
                // anything else gives true.
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                String string21 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
                String string22 = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                // A Picture is null only when both of its columns are NULL. If one is set, the
                // other becomes null inside the object. For example, a cover_currentUrl with a
                // NULL cover_pictureId gives new Picture(url, null).
                Picture picture = (cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40)) ? null : new Picture(cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39), cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40));
                Picture picture2 = (cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) ? null : new Picture(cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41), cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                // The pickup interval follows the same rule. It is null only when both start and
                // end are NULL, and otherwise the missing end stays null inside it.
                PickupInterval pickupInterval = (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow43) ? null : cursor.getString(columnIndexOrThrow43), cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44));
                StoreLocation storeLocation;
                // StoreLocation is null only when all ten of its columns are NULL, including
                // isoCode, countryName, latitude and longitude. A single non-null column among
                // them makes it non-null.
                if (cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)
                        && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) {
                    storeLocation = null;
                } else {
                    String string23 = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);
                    String string24 = cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46);
                    String string25 = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                    String string26 = cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48);
                    String string27 = cursor.isNull(columnIndexOrThrow49) ? null : cursor.getString(columnIndexOrThrow49);
                    String string28 = cursor.isNull(columnIndexOrThrow50) ? null : cursor.getString(columnIndexOrThrow50);
                    // PickupCountry is nested inside Address and follows the same pair rule as
                    // Picture, so it can be null inside a non-null Address.
                    PickupCountry pickupCountry = (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52)) ? null : new PickupCountry(cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51), cursor.isNull(columnIndexOrThrow52) ? null : cursor.getString(columnIndexOrThrow52));
                    // Address is always built once this branch runs, even when its own five
                    // columns are NULL. For example, a row with only latitude and longitude set
                    // gives an Address whose fields and country are all null.
                    Address address = new Address(string24, string25, pickupCountry, string26, string27, string28);
                    // LatLngInfo is built when either coordinate is non-null. Both are then read
                    // with getDouble, without the per-column null check the string fields get.
                    LatLngInfo latLngInfo = (cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) ? null : new LatLngInfo(cursor.getDouble(columnIndexOrThrow53), cursor.getDouble(columnIndexOrThrow54));
                    // The constructor order is address, then information, then coordinates. This
                    // differs from the order in which the columns were resolved.
                    storeLocation = new StoreLocation(address, string23, latLngInfo);
                }
                // The price is null only when currency, decimals and minorUnits are all NULL. Once
                // any one is set, all three are read without a per-column null check.
                Price price = (cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57)) ? null : new Price(cursor.getString(columnIndexOrThrow55), cursor.getInt(columnIndexOrThrow56), cursor.getInt(columnIndexOrThrow57));
                // The total price has no group null check, so the Order always receives a non-null
                // Price here.
                Price price2 = new Price(cursor.getString(columnIndexOrThrow58), cursor.getInt(columnIndexOrThrow59), cursor.getInt(columnIndexOrThrow60));
                // The redeem interval uses the same pair rule as the pickup interval, over its own
                // two columns.
                PickupInterval pickupInterval2 = (cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow61) ? null : cursor.getString(columnIndexOrThrow61), cursor.isNull(columnIndexOrThrow62) ? null : cursor.getString(columnIndexOrThrow62));
                // The store logo picture is built under the same both-NULL rule as the cover and
                // logo pictures.
                Picture picture3 = (cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64)) ? null : new Picture(cursor.isNull(columnIndexOrThrow63) ? null : cursor.getString(columnIndexOrThrow63), cursor.isNull(columnIndexOrThrow64) ? null : cursor.getString(columnIndexOrThrow64));
                AdditionalOrderInformation additionalOrderInformation;
                // This check spans twenty columns: the six order detail fields plus the fourteen
                // nested user address fields. If any one is non-null, AdditionalOrderInformation
                // is built. For example, a row with only the address city set gives details with
                // null description, URLs and flag, plus a non-null UserAddress.
                if (cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69)
                        && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71) && cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74)
                        && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79)
                        && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84)) {
                    additionalOrderInformation = null;
                } else {
                    String string29 = cursor.isNull(columnIndexOrThrow65) ? null : cursor.getString(columnIndexOrThrow65);
                    String string30 = cursor.isNull(columnIndexOrThrow66) ? null : cursor.getString(columnIndexOrThrow66);
                    String string31 = cursor.isNull(columnIndexOrThrow67) ? null : cursor.getString(columnIndexOrThrow67);
                    Integer valueOf6 = cursor.isNull(columnIndexOrThrow68) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow68));
                    // pickupDocumentHasBeenGenerated is tri-state. NULL gives null, 0 gives false,
                    // and any other number gives true.
                    Boolean valueOf7 = valueOf6 == null ? null : Boolean.valueOf(valueOf6.intValue() != 0);
                    String string32 = cursor.isNull(columnIndexOrThrow69) ? null : cursor.getString(columnIndexOrThrow69);
                    String string33 = cursor.isNull(columnIndexOrThrow70) ? null : cursor.getString(columnIndexOrThrow70);
                    OrderDao.getTransactionLock(this.repository).getClass();
                    // The track and trace converter runs whenever the details object is built,
                    // even if its own column is NULL. In that case it receives null, and its
                    // result is what the details object holds.
                    ArrayList parseTrackAndTraceUrls = OrderConverters.parseTrackAndTraceUrls(string33);
                    UserAddress userAddress = null;
                    // UserAddress is built only when at least one of its fourteen columns is
                    // non-null. Otherwise it stays null inside a possibly non-null
                    // AdditionalOrderInformation.
                    if (!cursor.isNull(columnIndexOrThrow71) || !cursor.isNull(columnIndexOrThrow72) || !cursor.isNull(columnIndexOrThrow73) || !cursor.isNull(columnIndexOrThrow74) || !cursor.isNull(columnIndexOrThrow75)
                            || !cursor.isNull(columnIndexOrThrow76) || !cursor.isNull(columnIndexOrThrow77) || !cursor.isNull(columnIndexOrThrow78) || !cursor.isNull(columnIndexOrThrow79) || !cursor.isNull(columnIndexOrThrow80)
                            || !cursor.isNull(columnIndexOrThrow81) || !cursor.isNull(columnIndexOrThrow82) || !cursor.isNull(columnIndexOrThrow83) || !cursor.isNull(columnIndexOrThrow84)) {
                        String string34 = cursor.isNull(columnIndexOrThrow71) ? null : cursor.getString(columnIndexOrThrow71);
                        String string35 = cursor.isNull(columnIndexOrThrow72) ? null : cursor.getString(columnIndexOrThrow72);
                        String string36 = cursor.isNull(columnIndexOrThrow73) ? null : cursor.getString(columnIndexOrThrow73);
                        String string37 = cursor.isNull(columnIndexOrThrow74) ? null : cursor.getString(columnIndexOrThrow74);
                        String string38 = cursor.isNull(columnIndexOrThrow75) ? null : cursor.getString(columnIndexOrThrow75);
                        String string39 = cursor.isNull(columnIndexOrThrow76) ? null : cursor.getString(columnIndexOrThrow76);
                        String string40 = cursor.isNull(columnIndexOrThrow77) ? null : cursor.getString(columnIndexOrThrow77);
                        String string41 = cursor.isNull(columnIndexOrThrow78) ? null : cursor.getString(columnIndexOrThrow78);
                        String string42 = cursor.isNull(columnIndexOrThrow79) ? null : cursor.getString(columnIndexOrThrow79);
                        String string43 = cursor.isNull(columnIndexOrThrow80) ? null : cursor.getString(columnIndexOrThrow80);
                        String string44 = cursor.isNull(columnIndexOrThrow81) ? null : cursor.getString(columnIndexOrThrow81);
                        String string45 = cursor.isNull(columnIndexOrThrow82) ? null : cursor.getString(columnIndexOrThrow82);
                        String string46 = cursor.isNull(columnIndexOrThrow83) ? null : cursor.getString(columnIndexOrThrow83);
                        // The address type converter is called only for a non-null column. NULL
                        // maps straight to null without calling it.
                        UserAddressType userAddressType = cursor.isNull(columnIndexOrThrow84) ? null : OrderDao.stringToAddressType(this.repository, cursor.getString(columnIndexOrThrow84));
                        // The fourteen UserAddress arguments follow the constructor order, which
                        // here matches the column order from name through userAddressType.
                        userAddress = new UserAddress(string34, string35, string36, string37, string38, string39, string40, string41, string42, string43, string44, string45, string46, userAddressType);
                    }
                    // The argument order here is description, manifest URL, redeemer name,
                    // document flag, redeemedAt, user address, then URLs. The address comes before
                    // the URL list even though its columns come after it.
                    additionalOrderInformation = new AdditionalOrderInformation(string29, string30, string31, valueOf7, string32, userAddress, parseTrackAndTraceUrls);
                }
                // Order is built positionally, with many adjacent String, boolean and Boolean
                // parameters. Swapping two of the same type still compiles and silently stores
                // values in the wrong fields. The argument order follows the Order constructor,
                // not the column order. For example, the cover and logo pictures go between
                // itemCollectionInfo and itemId, and additionalOrderInformation sits between
                // pickupWindowChanged and paymentMethodDisplayName.
                arrayList.add(new Order(string, string2, string3, string4, z, parsePackagingOptions, z2, z3, string6, picture, picture2, string7, string8, pickupInterval,
                        storeLocation, string9, price, price2, i2, valueOf, string10, pickupInterval2, parseOrderState, string12, string13, picture3, string14,
                        string15, z4, z5, stringToOrderType, z6, additionalOrderInformation, string16, string17, string18, i3, parsePaymentState, parseCancellingEntity, z7, z8, valueOf3, z9, z10,
                        valueOf5, string21, string22));
            }
        } finally {
            // The cursor is closed before b() is called on the query. Both calls run even when
            // mapping throws. If close() itself throws, the call on the next line does not run.
            cursor.close();
            this.query.b();
        }
        // The list is returned only after the finally block has run, so the caller never receives
        // it while the cursor is still open.
        return arrayList;
    }

    /**
     * This is the kind 1 list reader. The row mapping matches readOrdersAndRelease column for
     * column. The only difference is the finally block, which closes the cursor and stops there.
     * Any change to a column, a null rule or the Order argument order has to be made here and in
     * the other four readers alike.
     */
    private ArrayList readOrdersNoRelease() {
        // The cursor opening, column lookups and row mapping below match readOrdersAndRelease step
        // for step. Only the finally block differs.
        Cursor cursor = wh.i_2.E0(OrderDao.getDatabase(this.repository), this.query, false);
        ArrayList arrayList;
        try {
            // The lookups use the same names and prefixes as the other readers, including the
            // double underscore before user_address.
            int columnIndexOrThrow = g7_2.G0(cursor, "cancelUntil");
            int columnIndexOrThrow2 = g7_2.G0(cursor, "confirmationEmail");
            int columnIndexOrThrow3 = g7_2.G0(cursor, "foodHandlingInstruction");
            int columnIndexOrThrow4 = g7_2.G0(cursor, "buffetHandlingInstruction");
            int columnIndexOrThrow5 = g7_2.G0(cursor, "canUserSupplyPackaging");
            int columnIndexOrThrow6 = g7_2.G0(cursor, "packagingOption");
            int columnIndexOrThrow7 = g7_2.G0(cursor, "isRated");
            int columnIndexOrThrow8 = g7_2.G0(cursor, "canBeRated");
            int columnIndexOrThrow9 = g7_2.G0(cursor, "itemCollectionInfo");
            int columnIndexOrThrow10 = g7_2.G0(cursor, "itemId");
            int columnIndexOrThrow11 = g7_2.G0(cursor, "itemName");
            int columnIndexOrThrow12 = g7_2.G0(cursor, "storeTimeZone");
            int columnIndexOrThrow13 = g7_2.G0(cursor, "quantity");
            int columnIndexOrThrow14 = g7_2.G0(cursor, "overallRating");
            int columnIndexOrThrow15 = g7_2.G0(cursor, "orderId");
            int columnIndexOrThrow16 = g7_2.G0(cursor, "state");
            int columnIndexOrThrow17 = g7_2.G0(cursor, "storeBranch");
            int columnIndexOrThrow18 = g7_2.G0(cursor, "storeId");
            int columnIndexOrThrow19 = g7_2.G0(cursor, "storeName");
            int columnIndexOrThrow20 = g7_2.G0(cursor, "timeOfPurchase");
            int columnIndexOrThrow21 = g7_2.G0(cursor, "isBuffet");
            int columnIndexOrThrow22 = g7_2.G0(cursor, "canShowBestBeforeExplainer");
            int columnIndexOrThrow23 = g7_2.G0(cursor, "orderType");
            int columnIndexOrThrow24 = g7_2.G0(cursor, "pickupWindowChanged");
            int columnIndexOrThrow25 = g7_2.G0(cursor, "paymentMethodDisplayName");
            int columnIndexOrThrow26 = g7_2.G0(cursor, "cancelledOrRefundedAtUtc");
            int columnIndexOrThrow27 = g7_2.G0(cursor, "supportReqCreatedAtUtc");
            int columnIndexOrThrow28 = g7_2.G0(cursor, "expectedBankDays");
            int columnIndexOrThrow29 = g7_2.G0(cursor, "paymentState");
            int columnIndexOrThrow30 = g7_2.G0(cursor, "cancellingEntity");
            int columnIndexOrThrow31 = g7_2.G0(cursor, "isSupportAvailable");
            int columnIndexOrThrow32 = g7_2.G0(cursor, "isExcludedFromExpenseRating");
            int columnIndexOrThrow33 = g7_2.G0(cursor, "needsSync");
            int columnIndexOrThrow34 = g7_2.G0(cursor, "hasCollectionTimeChanged");
            int columnIndexOrThrow35 = g7_2.G0(cursor, "hasCollectionStateChanged");
            int columnIndexOrThrow36 = g7_2.G0(cursor, "hasDynamicPrice");
            int columnIndexOrThrow37 = g7_2.G0(cursor, "invitationId");
            int columnIndexOrThrow38 = g7_2.G0(cursor, "redeemingUserId");
            int columnIndexOrThrow39 = g7_2.G0(cursor, "cover_currentUrl");
            int columnIndexOrThrow40 = g7_2.G0(cursor, "cover_pictureId");
            int columnIndexOrThrow41 = g7_2.G0(cursor, "logo_currentUrl");
            int columnIndexOrThrow42 = g7_2.G0(cursor, "logo_pictureId");
            int columnIndexOrThrow43 = g7_2.G0(cursor, "pickup_intervalStart");
            int columnIndexOrThrow44 = g7_2.G0(cursor, "pickup_intervalEnd");
            int columnIndexOrThrow45 = g7_2.G0(cursor, "information");
            int columnIndexOrThrow46 = g7_2.G0(cursor, "streetAddress");
            int columnIndexOrThrow47 = g7_2.G0(cursor, "city");
            int columnIndexOrThrow48 = g7_2.G0(cursor, "county");
            int columnIndexOrThrow49 = g7_2.G0(cursor, "postalCode");
            int columnIndexOrThrow50 = g7_2.G0(cursor, "stateOrProvince");
            int columnIndexOrThrow51 = g7_2.G0(cursor, "isoCode");
            int columnIndexOrThrow52 = g7_2.G0(cursor, "countryName");
            int columnIndexOrThrow53 = g7_2.G0(cursor, "latitude");
            int columnIndexOrThrow54 = g7_2.G0(cursor, "longitude");
            int columnIndexOrThrow55 = g7_2.G0(cursor, "currency");
            int columnIndexOrThrow56 = g7_2.G0(cursor, "decimals");
            int columnIndexOrThrow57 = g7_2.G0(cursor, "minorUnits");
            int columnIndexOrThrow58 = g7_2.G0(cursor, "total_price_currency");
            int columnIndexOrThrow59 = g7_2.G0(cursor, "total_price_decimals");
            int columnIndexOrThrow60 = g7_2.G0(cursor, "total_price_minorUnits");
            int columnIndexOrThrow61 = g7_2.G0(cursor, "redeem_intervalStart");
            int columnIndexOrThrow62 = g7_2.G0(cursor, "redeem_intervalEnd");
            int columnIndexOrThrow63 = g7_2.G0(cursor, "store_logo_currentUrl");
            int columnIndexOrThrow64 = g7_2.G0(cursor, "store_logo_pictureId");
            int columnIndexOrThrow65 = g7_2.G0(cursor, "additional_order_details_charityItemDescription");
            int columnIndexOrThrow66 = g7_2.G0(cursor, "additional_order_details_manifestUrl");
            int columnIndexOrThrow67 = g7_2.G0(cursor, "additional_order_details_nameOfRedeemer");
            int columnIndexOrThrow68 = g7_2.G0(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int columnIndexOrThrow69 = g7_2.G0(cursor, "additional_order_details_redeemedAt");
            int columnIndexOrThrow70 = g7_2.G0(cursor, "additional_order_details_trackAndTraceUrls");
            int columnIndexOrThrow71 = g7_2.G0(cursor, "additional_order_details__user_address_name");
            int columnIndexOrThrow72 = g7_2.G0(cursor, "additional_order_details__user_address_email");
            int columnIndexOrThrow73 = g7_2.G0(cursor, "additional_order_details__user_address_phoneCountryCode");
            int columnIndexOrThrow74 = g7_2.G0(cursor, "additional_order_details__user_address_phone");
            int columnIndexOrThrow75 = g7_2.G0(cursor, "additional_order_details__user_address_address1");
            int columnIndexOrThrow76 = g7_2.G0(cursor, "additional_order_details__user_address_address2");
            int columnIndexOrThrow77 = g7_2.G0(cursor, "additional_order_details__user_address_city");
            int columnIndexOrThrow78 = g7_2.G0(cursor, "additional_order_details__user_address_state");
            int columnIndexOrThrow79 = g7_2.G0(cursor, "additional_order_details__user_address_postalCode");
            int columnIndexOrThrow80 = g7_2.G0(cursor, "additional_order_details__user_address_country");
            int columnIndexOrThrow81 = g7_2.G0(cursor, "additional_order_details__user_address_streetName");
            int columnIndexOrThrow82 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumber");
            int columnIndexOrThrow83 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumberAddition");
            int columnIndexOrThrow84 = g7_2.G0(cursor, "additional_order_details__user_address_userAddressType");
            // The list is presized to getCount(), and an empty cursor returns an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                String string5 = cursor.getString(columnIndexOrThrow6);
                // This discards the result but throws if getTransactionLock returns null, before
                // the packaging converter runs.
                OrderDao.getTransactionLock(this.repository).getClass();
                PackagingOptions parsePackagingOptions = OrderConverters.parsePackagingOptions(string5);
                boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow8) != 0;
                String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string9 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                int i2 = cursor.getInt(columnIndexOrThrow13);
                Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                String string10 = cursor.getString(columnIndexOrThrow15);
                String string11 = cursor.getString(columnIndexOrThrow16);
                OrderDao.getTransactionLock(this.repository).getClass();
                OrderState parseOrderState = OrderConverters.parseOrderState(string11);
                String string12 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string13 = cursor.getString(columnIndexOrThrow18);
                String string14 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string15 = cursor.getString(columnIndexOrThrow20);
                boolean z4 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow22) != 0;
                OrderType stringToOrderType = OrderDao.stringToOrderType(this.repository, cursor.getString(columnIndexOrThrow23));
                boolean z6 = cursor.getInt(columnIndexOrThrow24) != 0;
                String string16 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string17 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string18 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                int i3 = cursor.getInt(columnIndexOrThrow28);
                String string19 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                OrderDao.getTransactionLock(this.repository).getClass();
                PaymentState parsePaymentState = OrderConverters.parsePaymentState(string19);
                String string20 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                OrderDao.getTransactionLock(this.repository).getClass();
                CancellingEntity parseCancellingEntity = OrderConverters.parseCancellingEntity(string20);
                boolean z7 = cursor.getInt(columnIndexOrThrow31) != 0;
                boolean z8 = cursor.getInt(columnIndexOrThrow32) != 0;
                // needsSync is tri-state here as well: NULL gives null, 0 gives false, and
                // anything else gives true.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33));
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                boolean z9 = cursor.getInt(columnIndexOrThrow34) != 0;
                boolean z10 = cursor.getInt(columnIndexOrThrow35) != 0;
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                String string21 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
                String string22 = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                Picture picture = (cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40)) ? null : new Picture(cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39), cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40));
                Picture picture2 = (cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) ? null : new Picture(cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41), cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                PickupInterval pickupInterval = (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow43) ? null : cursor.getString(columnIndexOrThrow43), cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44));
                StoreLocation storeLocation;
                // StoreLocation is null only when all ten location columns are NULL.
                if (cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)
                        && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) {
                    storeLocation = null;
                } else {
                    String string23 = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);
                    String string24 = cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46);
                    String string25 = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                    String string26 = cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48);
                    String string27 = cursor.isNull(columnIndexOrThrow49) ? null : cursor.getString(columnIndexOrThrow49);
                    String string28 = cursor.isNull(columnIndexOrThrow50) ? null : cursor.getString(columnIndexOrThrow50);
                    PickupCountry pickupCountry = (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52)) ? null : new PickupCountry(cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51), cursor.isNull(columnIndexOrThrow52) ? null : cursor.getString(columnIndexOrThrow52));
                    Address address = new Address(string24, string25, pickupCountry, string26, string27, string28);
                    LatLngInfo latLngInfo = (cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) ? null : new LatLngInfo(cursor.getDouble(columnIndexOrThrow53), cursor.getDouble(columnIndexOrThrow54));
                    storeLocation = new StoreLocation(address, string23, latLngInfo);
                }
                Price price = (cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57)) ? null : new Price(cursor.getString(columnIndexOrThrow55), cursor.getInt(columnIndexOrThrow56), cursor.getInt(columnIndexOrThrow57));
                // The total price is always constructed, with no group null check.
                Price price2 = new Price(cursor.getString(columnIndexOrThrow58), cursor.getInt(columnIndexOrThrow59), cursor.getInt(columnIndexOrThrow60));
                PickupInterval pickupInterval2 = (cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow61) ? null : cursor.getString(columnIndexOrThrow61), cursor.isNull(columnIndexOrThrow62) ? null : cursor.getString(columnIndexOrThrow62));
                Picture picture3 = (cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64)) ? null : new Picture(cursor.isNull(columnIndexOrThrow63) ? null : cursor.getString(columnIndexOrThrow63), cursor.isNull(columnIndexOrThrow64) ? null : cursor.getString(columnIndexOrThrow64));
                AdditionalOrderInformation additionalOrderInformation;
                // The details object is built once any of the twenty detail and address columns is
                // non-null.
                if (cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69)
                        && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71) && cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74)
                        && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79)
                        && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84)) {
                    additionalOrderInformation = null;
                } else {
                    String string29 = cursor.isNull(columnIndexOrThrow65) ? null : cursor.getString(columnIndexOrThrow65);
                    String string30 = cursor.isNull(columnIndexOrThrow66) ? null : cursor.getString(columnIndexOrThrow66);
                    String string31 = cursor.isNull(columnIndexOrThrow67) ? null : cursor.getString(columnIndexOrThrow67);
                    Integer valueOf6 = cursor.isNull(columnIndexOrThrow68) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow68));
                    Boolean valueOf7 = valueOf6 == null ? null : Boolean.valueOf(valueOf6.intValue() != 0);
                    String string32 = cursor.isNull(columnIndexOrThrow69) ? null : cursor.getString(columnIndexOrThrow69);
                    String string33 = cursor.isNull(columnIndexOrThrow70) ? null : cursor.getString(columnIndexOrThrow70);
                    OrderDao.getTransactionLock(this.repository).getClass();
                    ArrayList parseTrackAndTraceUrls = OrderConverters.parseTrackAndTraceUrls(string33);
                    UserAddress userAddress = null;
                    if (!cursor.isNull(columnIndexOrThrow71) || !cursor.isNull(columnIndexOrThrow72) || !cursor.isNull(columnIndexOrThrow73) || !cursor.isNull(columnIndexOrThrow74) || !cursor.isNull(columnIndexOrThrow75)
                            || !cursor.isNull(columnIndexOrThrow76) || !cursor.isNull(columnIndexOrThrow77) || !cursor.isNull(columnIndexOrThrow78) || !cursor.isNull(columnIndexOrThrow79) || !cursor.isNull(columnIndexOrThrow80)
                            || !cursor.isNull(columnIndexOrThrow81) || !cursor.isNull(columnIndexOrThrow82) || !cursor.isNull(columnIndexOrThrow83) || !cursor.isNull(columnIndexOrThrow84)) {
                        String string34 = cursor.isNull(columnIndexOrThrow71) ? null : cursor.getString(columnIndexOrThrow71);
                        String string35 = cursor.isNull(columnIndexOrThrow72) ? null : cursor.getString(columnIndexOrThrow72);
                        String string36 = cursor.isNull(columnIndexOrThrow73) ? null : cursor.getString(columnIndexOrThrow73);
                        String string37 = cursor.isNull(columnIndexOrThrow74) ? null : cursor.getString(columnIndexOrThrow74);
                        String string38 = cursor.isNull(columnIndexOrThrow75) ? null : cursor.getString(columnIndexOrThrow75);
                        String string39 = cursor.isNull(columnIndexOrThrow76) ? null : cursor.getString(columnIndexOrThrow76);
                        String string40 = cursor.isNull(columnIndexOrThrow77) ? null : cursor.getString(columnIndexOrThrow77);
                        String string41 = cursor.isNull(columnIndexOrThrow78) ? null : cursor.getString(columnIndexOrThrow78);
                        String string42 = cursor.isNull(columnIndexOrThrow79) ? null : cursor.getString(columnIndexOrThrow79);
                        String string43 = cursor.isNull(columnIndexOrThrow80) ? null : cursor.getString(columnIndexOrThrow80);
                        String string44 = cursor.isNull(columnIndexOrThrow81) ? null : cursor.getString(columnIndexOrThrow81);
                        String string45 = cursor.isNull(columnIndexOrThrow82) ? null : cursor.getString(columnIndexOrThrow82);
                        String string46 = cursor.isNull(columnIndexOrThrow83) ? null : cursor.getString(columnIndexOrThrow83);
                        UserAddressType userAddressType = cursor.isNull(columnIndexOrThrow84) ? null : OrderDao.stringToAddressType(this.repository, cursor.getString(columnIndexOrThrow84));
                        userAddress = new UserAddress(string34, string35, string36, string37, string38, string39, string40, string41, string42, string43, string44, string45, string46, userAddressType);
                    }
                    additionalOrderInformation = new AdditionalOrderInformation(string29, string30, string31, valueOf7, string32, userAddress, parseTrackAndTraceUrls);
                }
                // The positional argument order must stay identical to the other readers and to
                // the Order constructor.
                arrayList.add(new Order(string, string2, string3, string4, z, parsePackagingOptions, z2, z3, string6, picture, picture2, string7, string8, pickupInterval,
                        storeLocation, string9, price, price2, i2, valueOf, string10, pickupInterval2, parseOrderState, string12, string13, picture3, string14,
                        string15, z4, z5, stringToOrderType, z6, additionalOrderInformation, string16, string17, string18, i3, parsePaymentState, parseCancellingEntity, z7, z8, valueOf3, z9, z10,
                        valueOf5, string21, string22));
            }
        } finally {
            // Unlike the other four readers, this finally block only closes the cursor and never
            // calls b() on the query. For kind 1 that call is left to finalize(). Repeated calls
            // to call() therefore reuse the query without b() in between.
            cursor.close();
        }
        return arrayList;
    }

    /**
     * This list reader is reached by kind 2 from call(). It is also reached by getOrders() for any
     * kind other than 0 or 1, so a kind 3 loader calling getOrders() directly lands here too. Its
     * body, including the b() call in finally, matches readOrdersAndRelease.
     */
    private ArrayList readOrdersAndReleaseAlt() {
        // The cursor opened here is closed in the finally block on every path after this
        // assignment.
        Cursor cursor = wh.i_2.E0(OrderDao.getDatabase(this.repository), this.query, false);
        ArrayList arrayList;
        try {
            int columnIndexOrThrow = g7_2.G0(cursor, "cancelUntil");
            int columnIndexOrThrow2 = g7_2.G0(cursor, "confirmationEmail");
            int columnIndexOrThrow3 = g7_2.G0(cursor, "foodHandlingInstruction");
            int columnIndexOrThrow4 = g7_2.G0(cursor, "buffetHandlingInstruction");
            int columnIndexOrThrow5 = g7_2.G0(cursor, "canUserSupplyPackaging");
            int columnIndexOrThrow6 = g7_2.G0(cursor, "packagingOption");
            int columnIndexOrThrow7 = g7_2.G0(cursor, "isRated");
            int columnIndexOrThrow8 = g7_2.G0(cursor, "canBeRated");
            int columnIndexOrThrow9 = g7_2.G0(cursor, "itemCollectionInfo");
            int columnIndexOrThrow10 = g7_2.G0(cursor, "itemId");
            int columnIndexOrThrow11 = g7_2.G0(cursor, "itemName");
            int columnIndexOrThrow12 = g7_2.G0(cursor, "storeTimeZone");
            int columnIndexOrThrow13 = g7_2.G0(cursor, "quantity");
            int columnIndexOrThrow14 = g7_2.G0(cursor, "overallRating");
            int columnIndexOrThrow15 = g7_2.G0(cursor, "orderId");
            int columnIndexOrThrow16 = g7_2.G0(cursor, "state");
            int columnIndexOrThrow17 = g7_2.G0(cursor, "storeBranch");
            int columnIndexOrThrow18 = g7_2.G0(cursor, "storeId");
            int columnIndexOrThrow19 = g7_2.G0(cursor, "storeName");
            int columnIndexOrThrow20 = g7_2.G0(cursor, "timeOfPurchase");
            int columnIndexOrThrow21 = g7_2.G0(cursor, "isBuffet");
            int columnIndexOrThrow22 = g7_2.G0(cursor, "canShowBestBeforeExplainer");
            int columnIndexOrThrow23 = g7_2.G0(cursor, "orderType");
            int columnIndexOrThrow24 = g7_2.G0(cursor, "pickupWindowChanged");
            int columnIndexOrThrow25 = g7_2.G0(cursor, "paymentMethodDisplayName");
            int columnIndexOrThrow26 = g7_2.G0(cursor, "cancelledOrRefundedAtUtc");
            int columnIndexOrThrow27 = g7_2.G0(cursor, "supportReqCreatedAtUtc");
            int columnIndexOrThrow28 = g7_2.G0(cursor, "expectedBankDays");
            int columnIndexOrThrow29 = g7_2.G0(cursor, "paymentState");
            int columnIndexOrThrow30 = g7_2.G0(cursor, "cancellingEntity");
            int columnIndexOrThrow31 = g7_2.G0(cursor, "isSupportAvailable");
            int columnIndexOrThrow32 = g7_2.G0(cursor, "isExcludedFromExpenseRating");
            int columnIndexOrThrow33 = g7_2.G0(cursor, "needsSync");
            int columnIndexOrThrow34 = g7_2.G0(cursor, "hasCollectionTimeChanged");
            int columnIndexOrThrow35 = g7_2.G0(cursor, "hasCollectionStateChanged");
            int columnIndexOrThrow36 = g7_2.G0(cursor, "hasDynamicPrice");
            int columnIndexOrThrow37 = g7_2.G0(cursor, "invitationId");
            int columnIndexOrThrow38 = g7_2.G0(cursor, "redeemingUserId");
            int columnIndexOrThrow39 = g7_2.G0(cursor, "cover_currentUrl");
            int columnIndexOrThrow40 = g7_2.G0(cursor, "cover_pictureId");
            int columnIndexOrThrow41 = g7_2.G0(cursor, "logo_currentUrl");
            int columnIndexOrThrow42 = g7_2.G0(cursor, "logo_pictureId");
            int columnIndexOrThrow43 = g7_2.G0(cursor, "pickup_intervalStart");
            int columnIndexOrThrow44 = g7_2.G0(cursor, "pickup_intervalEnd");
            int columnIndexOrThrow45 = g7_2.G0(cursor, "information");
            int columnIndexOrThrow46 = g7_2.G0(cursor, "streetAddress");
            int columnIndexOrThrow47 = g7_2.G0(cursor, "city");
            int columnIndexOrThrow48 = g7_2.G0(cursor, "county");
            int columnIndexOrThrow49 = g7_2.G0(cursor, "postalCode");
            int columnIndexOrThrow50 = g7_2.G0(cursor, "stateOrProvince");
            int columnIndexOrThrow51 = g7_2.G0(cursor, "isoCode");
            int columnIndexOrThrow52 = g7_2.G0(cursor, "countryName");
            int columnIndexOrThrow53 = g7_2.G0(cursor, "latitude");
            int columnIndexOrThrow54 = g7_2.G0(cursor, "longitude");
            int columnIndexOrThrow55 = g7_2.G0(cursor, "currency");
            int columnIndexOrThrow56 = g7_2.G0(cursor, "decimals");
            int columnIndexOrThrow57 = g7_2.G0(cursor, "minorUnits");
            int columnIndexOrThrow58 = g7_2.G0(cursor, "total_price_currency");
            int columnIndexOrThrow59 = g7_2.G0(cursor, "total_price_decimals");
            int columnIndexOrThrow60 = g7_2.G0(cursor, "total_price_minorUnits");
            int columnIndexOrThrow61 = g7_2.G0(cursor, "redeem_intervalStart");
            int columnIndexOrThrow62 = g7_2.G0(cursor, "redeem_intervalEnd");
            int columnIndexOrThrow63 = g7_2.G0(cursor, "store_logo_currentUrl");
            int columnIndexOrThrow64 = g7_2.G0(cursor, "store_logo_pictureId");
            int columnIndexOrThrow65 = g7_2.G0(cursor, "additional_order_details_charityItemDescription");
            int columnIndexOrThrow66 = g7_2.G0(cursor, "additional_order_details_manifestUrl");
            int columnIndexOrThrow67 = g7_2.G0(cursor, "additional_order_details_nameOfRedeemer");
            int columnIndexOrThrow68 = g7_2.G0(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int columnIndexOrThrow69 = g7_2.G0(cursor, "additional_order_details_redeemedAt");
            int columnIndexOrThrow70 = g7_2.G0(cursor, "additional_order_details_trackAndTraceUrls");
            int columnIndexOrThrow71 = g7_2.G0(cursor, "additional_order_details__user_address_name");
            int columnIndexOrThrow72 = g7_2.G0(cursor, "additional_order_details__user_address_email");
            int columnIndexOrThrow73 = g7_2.G0(cursor, "additional_order_details__user_address_phoneCountryCode");
            int columnIndexOrThrow74 = g7_2.G0(cursor, "additional_order_details__user_address_phone");
            int columnIndexOrThrow75 = g7_2.G0(cursor, "additional_order_details__user_address_address1");
            int columnIndexOrThrow76 = g7_2.G0(cursor, "additional_order_details__user_address_address2");
            int columnIndexOrThrow77 = g7_2.G0(cursor, "additional_order_details__user_address_city");
            int columnIndexOrThrow78 = g7_2.G0(cursor, "additional_order_details__user_address_state");
            int columnIndexOrThrow79 = g7_2.G0(cursor, "additional_order_details__user_address_postalCode");
            int columnIndexOrThrow80 = g7_2.G0(cursor, "additional_order_details__user_address_country");
            int columnIndexOrThrow81 = g7_2.G0(cursor, "additional_order_details__user_address_streetName");
            int columnIndexOrThrow82 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumber");
            int columnIndexOrThrow83 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumberAddition");
            int columnIndexOrThrow84 = g7_2.G0(cursor, "additional_order_details__user_address_userAddressType");
            // The list is presized to the row count, so zero rows gives an empty list rather than
            // null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                String string5 = cursor.getString(columnIndexOrThrow6);
                // The discarded getClass() call throws if getTransactionLock returns null, and it
                // stays ahead of the converter.
                OrderDao.getTransactionLock(this.repository).getClass();
                PackagingOptions parsePackagingOptions = OrderConverters.parsePackagingOptions(string5);
                boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow8) != 0;
                String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string9 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                int i2 = cursor.getInt(columnIndexOrThrow13);
                Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                String string10 = cursor.getString(columnIndexOrThrow15);
                String string11 = cursor.getString(columnIndexOrThrow16);
                OrderDao.getTransactionLock(this.repository).getClass();
                OrderState parseOrderState = OrderConverters.parseOrderState(string11);
                String string12 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string13 = cursor.getString(columnIndexOrThrow18);
                String string14 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string15 = cursor.getString(columnIndexOrThrow20);
                boolean z4 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow22) != 0;
                OrderType stringToOrderType = OrderDao.stringToOrderType(this.repository, cursor.getString(columnIndexOrThrow23));
                boolean z6 = cursor.getInt(columnIndexOrThrow24) != 0;
                String string16 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string17 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string18 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                int i3 = cursor.getInt(columnIndexOrThrow28);
                String string19 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                OrderDao.getTransactionLock(this.repository).getClass();
                PaymentState parsePaymentState = OrderConverters.parsePaymentState(string19);
                String string20 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                OrderDao.getTransactionLock(this.repository).getClass();
                CancellingEntity parseCancellingEntity = OrderConverters.parseCancellingEntity(string20);
                boolean z7 = cursor.getInt(columnIndexOrThrow31) != 0;
                boolean z8 = cursor.getInt(columnIndexOrThrow32) != 0;
                // needsSync is tri-state: NULL gives null, 0 gives false, and nonzero gives true.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33));
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                boolean z9 = cursor.getInt(columnIndexOrThrow34) != 0;
                boolean z10 = cursor.getInt(columnIndexOrThrow35) != 0;
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                String string21 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
                String string22 = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                Picture picture = (cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40)) ? null : new Picture(cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39), cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40));
                Picture picture2 = (cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) ? null : new Picture(cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41), cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                PickupInterval pickupInterval = (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow43) ? null : cursor.getString(columnIndexOrThrow43), cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44));
                StoreLocation storeLocation;
                if (cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)
                        && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) {
                    storeLocation = null;
                } else {
                    String string23 = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);
                    String string24 = cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46);
                    String string25 = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                    String string26 = cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48);
                    String string27 = cursor.isNull(columnIndexOrThrow49) ? null : cursor.getString(columnIndexOrThrow49);
                    String string28 = cursor.isNull(columnIndexOrThrow50) ? null : cursor.getString(columnIndexOrThrow50);
                    PickupCountry pickupCountry = (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52)) ? null : new PickupCountry(cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51), cursor.isNull(columnIndexOrThrow52) ? null : cursor.getString(columnIndexOrThrow52));
                    Address address = new Address(string24, string25, pickupCountry, string26, string27, string28);
                    LatLngInfo latLngInfo = (cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) ? null : new LatLngInfo(cursor.getDouble(columnIndexOrThrow53), cursor.getDouble(columnIndexOrThrow54));
                    storeLocation = new StoreLocation(address, string23, latLngInfo);
                }
                Price price = (cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57)) ? null : new Price(cursor.getString(columnIndexOrThrow55), cursor.getInt(columnIndexOrThrow56), cursor.getInt(columnIndexOrThrow57));
                // The total price is never null, because no group check surrounds it.
                Price price2 = new Price(cursor.getString(columnIndexOrThrow58), cursor.getInt(columnIndexOrThrow59), cursor.getInt(columnIndexOrThrow60));
                PickupInterval pickupInterval2 = (cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow61) ? null : cursor.getString(columnIndexOrThrow61), cursor.isNull(columnIndexOrThrow62) ? null : cursor.getString(columnIndexOrThrow62));
                Picture picture3 = (cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64)) ? null : new Picture(cursor.isNull(columnIndexOrThrow63) ? null : cursor.getString(columnIndexOrThrow63), cursor.isNull(columnIndexOrThrow64) ? null : cursor.getString(columnIndexOrThrow64));
                AdditionalOrderInformation additionalOrderInformation;
                // Any non-null column among the twenty makes the details object non-null.
                if (cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69)
                        && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71) && cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74)
                        && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79)
                        && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84)) {
                    additionalOrderInformation = null;
                } else {
                    String string29 = cursor.isNull(columnIndexOrThrow65) ? null : cursor.getString(columnIndexOrThrow65);
                    String string30 = cursor.isNull(columnIndexOrThrow66) ? null : cursor.getString(columnIndexOrThrow66);
                    String string31 = cursor.isNull(columnIndexOrThrow67) ? null : cursor.getString(columnIndexOrThrow67);
                    Integer valueOf6 = cursor.isNull(columnIndexOrThrow68) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow68));
                    Boolean valueOf7 = valueOf6 == null ? null : Boolean.valueOf(valueOf6.intValue() != 0);
                    String string32 = cursor.isNull(columnIndexOrThrow69) ? null : cursor.getString(columnIndexOrThrow69);
                    String string33 = cursor.isNull(columnIndexOrThrow70) ? null : cursor.getString(columnIndexOrThrow70);
                    OrderDao.getTransactionLock(this.repository).getClass();
                    ArrayList parseTrackAndTraceUrls = OrderConverters.parseTrackAndTraceUrls(string33);
                    UserAddress userAddress = null;
                    if (!cursor.isNull(columnIndexOrThrow71) || !cursor.isNull(columnIndexOrThrow72) || !cursor.isNull(columnIndexOrThrow73) || !cursor.isNull(columnIndexOrThrow74) || !cursor.isNull(columnIndexOrThrow75)
                            || !cursor.isNull(columnIndexOrThrow76) || !cursor.isNull(columnIndexOrThrow77) || !cursor.isNull(columnIndexOrThrow78) || !cursor.isNull(columnIndexOrThrow79) || !cursor.isNull(columnIndexOrThrow80)
                            || !cursor.isNull(columnIndexOrThrow81) || !cursor.isNull(columnIndexOrThrow82) || !cursor.isNull(columnIndexOrThrow83) || !cursor.isNull(columnIndexOrThrow84)) {
                        String string34 = cursor.isNull(columnIndexOrThrow71) ? null : cursor.getString(columnIndexOrThrow71);
                        String string35 = cursor.isNull(columnIndexOrThrow72) ? null : cursor.getString(columnIndexOrThrow72);
                        String string36 = cursor.isNull(columnIndexOrThrow73) ? null : cursor.getString(columnIndexOrThrow73);
                        String string37 = cursor.isNull(columnIndexOrThrow74) ? null : cursor.getString(columnIndexOrThrow74);
                        String string38 = cursor.isNull(columnIndexOrThrow75) ? null : cursor.getString(columnIndexOrThrow75);
                        String string39 = cursor.isNull(columnIndexOrThrow76) ? null : cursor.getString(columnIndexOrThrow76);
                        String string40 = cursor.isNull(columnIndexOrThrow77) ? null : cursor.getString(columnIndexOrThrow77);
                        String string41 = cursor.isNull(columnIndexOrThrow78) ? null : cursor.getString(columnIndexOrThrow78);
                        String string42 = cursor.isNull(columnIndexOrThrow79) ? null : cursor.getString(columnIndexOrThrow79);
                        String string43 = cursor.isNull(columnIndexOrThrow80) ? null : cursor.getString(columnIndexOrThrow80);
                        String string44 = cursor.isNull(columnIndexOrThrow81) ? null : cursor.getString(columnIndexOrThrow81);
                        String string45 = cursor.isNull(columnIndexOrThrow82) ? null : cursor.getString(columnIndexOrThrow82);
                        String string46 = cursor.isNull(columnIndexOrThrow83) ? null : cursor.getString(columnIndexOrThrow83);
                        UserAddressType userAddressType = cursor.isNull(columnIndexOrThrow84) ? null : OrderDao.stringToAddressType(this.repository, cursor.getString(columnIndexOrThrow84));
                        userAddress = new UserAddress(string34, string35, string36, string37, string38, string39, string40, string41, string42, string43, string44, string45, string46, userAddressType);
                    }
                    additionalOrderInformation = new AdditionalOrderInformation(string29, string30, string31, valueOf7, string32, userAddress, parseTrackAndTraceUrls);
                }
                // The arguments are positional and must keep the same order as in the other
                // readers.
                arrayList.add(new Order(string, string2, string3, string4, z, parsePackagingOptions, z2, z3, string6, picture, picture2, string7, string8, pickupInterval,
                        storeLocation, string9, price, price2, i2, valueOf, string10, pickupInterval2, parseOrderState, string12, string13, picture3, string14,
                        string15, z4, z5, stringToOrderType, z6, additionalOrderInformation, string16, string17, string18, i3, parsePaymentState, parseCancellingEntity, z7, z8, valueOf3, z9, z10,
                        valueOf5, string21, string22));
            }
        } finally {
            // The cursor is closed first and then b() is called, both also on the exception path.
            cursor.close();
            this.query.b();
        }
        return arrayList;
    }

    /**
     * This kind 3 reader maps only the first row and returns it. If the cursor has no rows it
     * returns null. Any further rows are ignored, so if more than one can match, the query's own
     * ordering decides which order comes back.
     */
    private Order readFirstOrderAndRelease() {
        // The cursor is closed in the finally block whether or not a row is found.
        Cursor cursor = wh.i_2.E0(OrderDao.getDatabase(this.repository), this.query, false);
        Order order;
        try {
            // All 84 names are resolved even though at most one row is read, so a missing alias
            // fails here even for an empty result.
            int columnIndexOrThrow = g7_2.G0(cursor, "cancelUntil");
            int columnIndexOrThrow2 = g7_2.G0(cursor, "confirmationEmail");
            int columnIndexOrThrow3 = g7_2.G0(cursor, "foodHandlingInstruction");
            int columnIndexOrThrow4 = g7_2.G0(cursor, "buffetHandlingInstruction");
            int columnIndexOrThrow5 = g7_2.G0(cursor, "canUserSupplyPackaging");
            int columnIndexOrThrow6 = g7_2.G0(cursor, "packagingOption");
            int columnIndexOrThrow7 = g7_2.G0(cursor, "isRated");
            int columnIndexOrThrow8 = g7_2.G0(cursor, "canBeRated");
            int columnIndexOrThrow9 = g7_2.G0(cursor, "itemCollectionInfo");
            int columnIndexOrThrow10 = g7_2.G0(cursor, "itemId");
            int columnIndexOrThrow11 = g7_2.G0(cursor, "itemName");
            int columnIndexOrThrow12 = g7_2.G0(cursor, "storeTimeZone");
            int columnIndexOrThrow13 = g7_2.G0(cursor, "quantity");
            int columnIndexOrThrow14 = g7_2.G0(cursor, "overallRating");
            int columnIndexOrThrow15 = g7_2.G0(cursor, "orderId");
            int columnIndexOrThrow16 = g7_2.G0(cursor, "state");
            int columnIndexOrThrow17 = g7_2.G0(cursor, "storeBranch");
            int columnIndexOrThrow18 = g7_2.G0(cursor, "storeId");
            int columnIndexOrThrow19 = g7_2.G0(cursor, "storeName");
            int columnIndexOrThrow20 = g7_2.G0(cursor, "timeOfPurchase");
            int columnIndexOrThrow21 = g7_2.G0(cursor, "isBuffet");
            int columnIndexOrThrow22 = g7_2.G0(cursor, "canShowBestBeforeExplainer");
            int columnIndexOrThrow23 = g7_2.G0(cursor, "orderType");
            int columnIndexOrThrow24 = g7_2.G0(cursor, "pickupWindowChanged");
            int columnIndexOrThrow25 = g7_2.G0(cursor, "paymentMethodDisplayName");
            int columnIndexOrThrow26 = g7_2.G0(cursor, "cancelledOrRefundedAtUtc");
            int columnIndexOrThrow27 = g7_2.G0(cursor, "supportReqCreatedAtUtc");
            int columnIndexOrThrow28 = g7_2.G0(cursor, "expectedBankDays");
            int columnIndexOrThrow29 = g7_2.G0(cursor, "paymentState");
            int columnIndexOrThrow30 = g7_2.G0(cursor, "cancellingEntity");
            int columnIndexOrThrow31 = g7_2.G0(cursor, "isSupportAvailable");
            int columnIndexOrThrow32 = g7_2.G0(cursor, "isExcludedFromExpenseRating");
            int columnIndexOrThrow33 = g7_2.G0(cursor, "needsSync");
            int columnIndexOrThrow34 = g7_2.G0(cursor, "hasCollectionTimeChanged");
            int columnIndexOrThrow35 = g7_2.G0(cursor, "hasCollectionStateChanged");
            int columnIndexOrThrow36 = g7_2.G0(cursor, "hasDynamicPrice");
            int columnIndexOrThrow37 = g7_2.G0(cursor, "invitationId");
            int columnIndexOrThrow38 = g7_2.G0(cursor, "redeemingUserId");
            int columnIndexOrThrow39 = g7_2.G0(cursor, "cover_currentUrl");
            int columnIndexOrThrow40 = g7_2.G0(cursor, "cover_pictureId");
            int columnIndexOrThrow41 = g7_2.G0(cursor, "logo_currentUrl");
            int columnIndexOrThrow42 = g7_2.G0(cursor, "logo_pictureId");
            int columnIndexOrThrow43 = g7_2.G0(cursor, "pickup_intervalStart");
            int columnIndexOrThrow44 = g7_2.G0(cursor, "pickup_intervalEnd");
            int columnIndexOrThrow45 = g7_2.G0(cursor, "information");
            int columnIndexOrThrow46 = g7_2.G0(cursor, "streetAddress");
            int columnIndexOrThrow47 = g7_2.G0(cursor, "city");
            int columnIndexOrThrow48 = g7_2.G0(cursor, "county");
            int columnIndexOrThrow49 = g7_2.G0(cursor, "postalCode");
            int columnIndexOrThrow50 = g7_2.G0(cursor, "stateOrProvince");
            int columnIndexOrThrow51 = g7_2.G0(cursor, "isoCode");
            int columnIndexOrThrow52 = g7_2.G0(cursor, "countryName");
            int columnIndexOrThrow53 = g7_2.G0(cursor, "latitude");
            int columnIndexOrThrow54 = g7_2.G0(cursor, "longitude");
            int columnIndexOrThrow55 = g7_2.G0(cursor, "currency");
            int columnIndexOrThrow56 = g7_2.G0(cursor, "decimals");
            int columnIndexOrThrow57 = g7_2.G0(cursor, "minorUnits");
            int columnIndexOrThrow58 = g7_2.G0(cursor, "total_price_currency");
            int columnIndexOrThrow59 = g7_2.G0(cursor, "total_price_decimals");
            int columnIndexOrThrow60 = g7_2.G0(cursor, "total_price_minorUnits");
            int columnIndexOrThrow61 = g7_2.G0(cursor, "redeem_intervalStart");
            int columnIndexOrThrow62 = g7_2.G0(cursor, "redeem_intervalEnd");
            int columnIndexOrThrow63 = g7_2.G0(cursor, "store_logo_currentUrl");
            int columnIndexOrThrow64 = g7_2.G0(cursor, "store_logo_pictureId");
            int columnIndexOrThrow65 = g7_2.G0(cursor, "additional_order_details_charityItemDescription");
            int columnIndexOrThrow66 = g7_2.G0(cursor, "additional_order_details_manifestUrl");
            int columnIndexOrThrow67 = g7_2.G0(cursor, "additional_order_details_nameOfRedeemer");
            int columnIndexOrThrow68 = g7_2.G0(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int columnIndexOrThrow69 = g7_2.G0(cursor, "additional_order_details_redeemedAt");
            int columnIndexOrThrow70 = g7_2.G0(cursor, "additional_order_details_trackAndTraceUrls");
            int columnIndexOrThrow71 = g7_2.G0(cursor, "additional_order_details__user_address_name");
            int columnIndexOrThrow72 = g7_2.G0(cursor, "additional_order_details__user_address_email");
            int columnIndexOrThrow73 = g7_2.G0(cursor, "additional_order_details__user_address_phoneCountryCode");
            int columnIndexOrThrow74 = g7_2.G0(cursor, "additional_order_details__user_address_phone");
            int columnIndexOrThrow75 = g7_2.G0(cursor, "additional_order_details__user_address_address1");
            int columnIndexOrThrow76 = g7_2.G0(cursor, "additional_order_details__user_address_address2");
            int columnIndexOrThrow77 = g7_2.G0(cursor, "additional_order_details__user_address_city");
            int columnIndexOrThrow78 = g7_2.G0(cursor, "additional_order_details__user_address_state");
            int columnIndexOrThrow79 = g7_2.G0(cursor, "additional_order_details__user_address_postalCode");
            int columnIndexOrThrow80 = g7_2.G0(cursor, "additional_order_details__user_address_country");
            int columnIndexOrThrow81 = g7_2.G0(cursor, "additional_order_details__user_address_streetName");
            int columnIndexOrThrow82 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumber");
            int columnIndexOrThrow83 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumberAddition");
            int columnIndexOrThrow84 = g7_2.G0(cursor, "additional_order_details__user_address_userAddressType");
            // null is the value returned when the cursor has no rows.
            order = null;
            // moveToFirst returns false for an empty cursor, so order stays null and no column is
            // read.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                String string5 = cursor.getString(columnIndexOrThrow6);
                // As in the list readers, this throws before the packaging converter if
                // getTransactionLock returns null.
                OrderDao.getTransactionLock(this.repository).getClass();
                PackagingOptions parsePackagingOptions = OrderConverters.parsePackagingOptions(string5);
                boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow8) != 0;
                String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string9 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                int i2 = cursor.getInt(columnIndexOrThrow13);
                Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                String string10 = cursor.getString(columnIndexOrThrow15);
                String string11 = cursor.getString(columnIndexOrThrow16);
                OrderDao.getTransactionLock(this.repository).getClass();
                OrderState parseOrderState = OrderConverters.parseOrderState(string11);
                String string12 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string13 = cursor.getString(columnIndexOrThrow18);
                String string14 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string15 = cursor.getString(columnIndexOrThrow20);
                boolean z4 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow22) != 0;
                OrderType stringToOrderType = OrderDao.stringToOrderType(this.repository, cursor.getString(columnIndexOrThrow23));
                boolean z6 = cursor.getInt(columnIndexOrThrow24) != 0;
                String string16 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string17 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string18 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                int i3 = cursor.getInt(columnIndexOrThrow28);
                String string19 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                OrderDao.getTransactionLock(this.repository).getClass();
                PaymentState parsePaymentState = OrderConverters.parsePaymentState(string19);
                String string20 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                OrderDao.getTransactionLock(this.repository).getClass();
                CancellingEntity parseCancellingEntity = OrderConverters.parseCancellingEntity(string20);
                boolean z7 = cursor.getInt(columnIndexOrThrow31) != 0;
                boolean z8 = cursor.getInt(columnIndexOrThrow32) != 0;
                // needsSync keeps NULL as null, and any nonzero value gives true.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33));
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                boolean z9 = cursor.getInt(columnIndexOrThrow34) != 0;
                boolean z10 = cursor.getInt(columnIndexOrThrow35) != 0;
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                String string21 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
                String string22 = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                Picture picture = (cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40)) ? null : new Picture(cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39), cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40));
                Picture picture2 = (cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) ? null : new Picture(cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41), cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                PickupInterval pickupInterval = (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow43) ? null : cursor.getString(columnIndexOrThrow43), cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44));
                StoreLocation storeLocation;
                // The location stays null only when all ten of its columns are NULL.
                if (cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)
                        && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) {
                    storeLocation = null;
                } else {
                    String string23 = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);
                    String string24 = cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46);
                    String string25 = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                    String string26 = cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48);
                    String string27 = cursor.isNull(columnIndexOrThrow49) ? null : cursor.getString(columnIndexOrThrow49);
                    String string28 = cursor.isNull(columnIndexOrThrow50) ? null : cursor.getString(columnIndexOrThrow50);
                    PickupCountry pickupCountry = (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52)) ? null : new PickupCountry(cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51), cursor.isNull(columnIndexOrThrow52) ? null : cursor.getString(columnIndexOrThrow52));
                    Address address = new Address(string24, string25, pickupCountry, string26, string27, string28);
                    LatLngInfo latLngInfo = (cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) ? null : new LatLngInfo(cursor.getDouble(columnIndexOrThrow53), cursor.getDouble(columnIndexOrThrow54));
                    storeLocation = new StoreLocation(address, string23, latLngInfo);
                }
                Price price = (cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57)) ? null : new Price(cursor.getString(columnIndexOrThrow55), cursor.getInt(columnIndexOrThrow56), cursor.getInt(columnIndexOrThrow57));
                // The total price is built unconditionally, so a found order always carries one.
                Price price2 = new Price(cursor.getString(columnIndexOrThrow58), cursor.getInt(columnIndexOrThrow59), cursor.getInt(columnIndexOrThrow60));
                PickupInterval pickupInterval2 = (cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow61) ? null : cursor.getString(columnIndexOrThrow61), cursor.isNull(columnIndexOrThrow62) ? null : cursor.getString(columnIndexOrThrow62));
                Picture picture3 = (cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64)) ? null : new Picture(cursor.isNull(columnIndexOrThrow63) ? null : cursor.getString(columnIndexOrThrow63), cursor.isNull(columnIndexOrThrow64) ? null : cursor.getString(columnIndexOrThrow64));
                AdditionalOrderInformation additionalOrderInformation;
                // Any non-null column among the twenty builds the details object.
                if (cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69)
                        && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71) && cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74)
                        && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79)
                        && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84)) {
                    additionalOrderInformation = null;
                } else {
                    String string29 = cursor.isNull(columnIndexOrThrow65) ? null : cursor.getString(columnIndexOrThrow65);
                    String string30 = cursor.isNull(columnIndexOrThrow66) ? null : cursor.getString(columnIndexOrThrow66);
                    String string31 = cursor.isNull(columnIndexOrThrow67) ? null : cursor.getString(columnIndexOrThrow67);
                    Integer valueOf6 = cursor.isNull(columnIndexOrThrow68) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow68));
                    Boolean valueOf7 = valueOf6 == null ? null : Boolean.valueOf(valueOf6.intValue() != 0);
                    String string32 = cursor.isNull(columnIndexOrThrow69) ? null : cursor.getString(columnIndexOrThrow69);
                    String string33 = cursor.isNull(columnIndexOrThrow70) ? null : cursor.getString(columnIndexOrThrow70);
                    OrderDao.getTransactionLock(this.repository).getClass();
                    ArrayList parseTrackAndTraceUrls = OrderConverters.parseTrackAndTraceUrls(string33);
                    UserAddress userAddress = null;
                    if (!cursor.isNull(columnIndexOrThrow71) || !cursor.isNull(columnIndexOrThrow72) || !cursor.isNull(columnIndexOrThrow73) || !cursor.isNull(columnIndexOrThrow74) || !cursor.isNull(columnIndexOrThrow75)
                            || !cursor.isNull(columnIndexOrThrow76) || !cursor.isNull(columnIndexOrThrow77) || !cursor.isNull(columnIndexOrThrow78) || !cursor.isNull(columnIndexOrThrow79) || !cursor.isNull(columnIndexOrThrow80)
                            || !cursor.isNull(columnIndexOrThrow81) || !cursor.isNull(columnIndexOrThrow82) || !cursor.isNull(columnIndexOrThrow83) || !cursor.isNull(columnIndexOrThrow84)) {
                        String string34 = cursor.isNull(columnIndexOrThrow71) ? null : cursor.getString(columnIndexOrThrow71);
                        String string35 = cursor.isNull(columnIndexOrThrow72) ? null : cursor.getString(columnIndexOrThrow72);
                        String string36 = cursor.isNull(columnIndexOrThrow73) ? null : cursor.getString(columnIndexOrThrow73);
                        String string37 = cursor.isNull(columnIndexOrThrow74) ? null : cursor.getString(columnIndexOrThrow74);
                        String string38 = cursor.isNull(columnIndexOrThrow75) ? null : cursor.getString(columnIndexOrThrow75);
                        String string39 = cursor.isNull(columnIndexOrThrow76) ? null : cursor.getString(columnIndexOrThrow76);
                        String string40 = cursor.isNull(columnIndexOrThrow77) ? null : cursor.getString(columnIndexOrThrow77);
                        String string41 = cursor.isNull(columnIndexOrThrow78) ? null : cursor.getString(columnIndexOrThrow78);
                        String string42 = cursor.isNull(columnIndexOrThrow79) ? null : cursor.getString(columnIndexOrThrow79);
                        String string43 = cursor.isNull(columnIndexOrThrow80) ? null : cursor.getString(columnIndexOrThrow80);
                        String string44 = cursor.isNull(columnIndexOrThrow81) ? null : cursor.getString(columnIndexOrThrow81);
                        String string45 = cursor.isNull(columnIndexOrThrow82) ? null : cursor.getString(columnIndexOrThrow82);
                        String string46 = cursor.isNull(columnIndexOrThrow83) ? null : cursor.getString(columnIndexOrThrow83);
                        UserAddressType userAddressType = cursor.isNull(columnIndexOrThrow84) ? null : OrderDao.stringToAddressType(this.repository, cursor.getString(columnIndexOrThrow84));
                        userAddress = new UserAddress(string34, string35, string36, string37, string38, string39, string40, string41, string42, string43, string44, string45, string46, userAddressType);
                    }
                    additionalOrderInformation = new AdditionalOrderInformation(string29, string30, string31, valueOf7, string32, userAddress, parseTrackAndTraceUrls);
                }
                // The arguments follow the same positional order as in the list readers.
                order = new Order(string, string2, string3, string4, z, parsePackagingOptions, z2, z3, string6, picture, picture2, string7, string8, pickupInterval,
                        storeLocation, string9, price, price2, i2, valueOf, string10, pickupInterval2, parseOrderState, string12, string13, picture3, string14,
                        string15, z4, z5, stringToOrderType, z6, additionalOrderInformation, string16, string17, string18, i3, parsePaymentState, parseCancellingEntity, z7, z8, valueOf3, z9, z10,
                        valueOf5, string21, string22);
            }
        } finally {
            // The cursor is closed and then b() is called. This also happens when the cursor had
            // no row and null is returned.
            cursor.close();
            this.query.b();
        }
        return order;
    }

    /**
     * This single-row reader is reached from call() for any kind other than 0 to 3, negative
     * values included. Its body, including first-row-only reading, null on empty and the b() call
     * in finally, matches readFirstOrderAndRelease.
     */
    private Order readFirstOrderAndReleaseAlt() {
        // Everything after this assignment sits inside the try block, so the cursor is closed on
        // every path.
        Cursor cursor = wh.i_2.E0(OrderDao.getDatabase(this.repository), this.query, false);
        Order order;
        try {
            int columnIndexOrThrow = g7_2.G0(cursor, "cancelUntil");
            int columnIndexOrThrow2 = g7_2.G0(cursor, "confirmationEmail");
            int columnIndexOrThrow3 = g7_2.G0(cursor, "foodHandlingInstruction");
            int columnIndexOrThrow4 = g7_2.G0(cursor, "buffetHandlingInstruction");
            int columnIndexOrThrow5 = g7_2.G0(cursor, "canUserSupplyPackaging");
            int columnIndexOrThrow6 = g7_2.G0(cursor, "packagingOption");
            int columnIndexOrThrow7 = g7_2.G0(cursor, "isRated");
            int columnIndexOrThrow8 = g7_2.G0(cursor, "canBeRated");
            int columnIndexOrThrow9 = g7_2.G0(cursor, "itemCollectionInfo");
            int columnIndexOrThrow10 = g7_2.G0(cursor, "itemId");
            int columnIndexOrThrow11 = g7_2.G0(cursor, "itemName");
            int columnIndexOrThrow12 = g7_2.G0(cursor, "storeTimeZone");
            int columnIndexOrThrow13 = g7_2.G0(cursor, "quantity");
            int columnIndexOrThrow14 = g7_2.G0(cursor, "overallRating");
            int columnIndexOrThrow15 = g7_2.G0(cursor, "orderId");
            int columnIndexOrThrow16 = g7_2.G0(cursor, "state");
            int columnIndexOrThrow17 = g7_2.G0(cursor, "storeBranch");
            int columnIndexOrThrow18 = g7_2.G0(cursor, "storeId");
            int columnIndexOrThrow19 = g7_2.G0(cursor, "storeName");
            int columnIndexOrThrow20 = g7_2.G0(cursor, "timeOfPurchase");
            int columnIndexOrThrow21 = g7_2.G0(cursor, "isBuffet");
            int columnIndexOrThrow22 = g7_2.G0(cursor, "canShowBestBeforeExplainer");
            int columnIndexOrThrow23 = g7_2.G0(cursor, "orderType");
            int columnIndexOrThrow24 = g7_2.G0(cursor, "pickupWindowChanged");
            int columnIndexOrThrow25 = g7_2.G0(cursor, "paymentMethodDisplayName");
            int columnIndexOrThrow26 = g7_2.G0(cursor, "cancelledOrRefundedAtUtc");
            int columnIndexOrThrow27 = g7_2.G0(cursor, "supportReqCreatedAtUtc");
            int columnIndexOrThrow28 = g7_2.G0(cursor, "expectedBankDays");
            int columnIndexOrThrow29 = g7_2.G0(cursor, "paymentState");
            int columnIndexOrThrow30 = g7_2.G0(cursor, "cancellingEntity");
            int columnIndexOrThrow31 = g7_2.G0(cursor, "isSupportAvailable");
            int columnIndexOrThrow32 = g7_2.G0(cursor, "isExcludedFromExpenseRating");
            int columnIndexOrThrow33 = g7_2.G0(cursor, "needsSync");
            int columnIndexOrThrow34 = g7_2.G0(cursor, "hasCollectionTimeChanged");
            int columnIndexOrThrow35 = g7_2.G0(cursor, "hasCollectionStateChanged");
            int columnIndexOrThrow36 = g7_2.G0(cursor, "hasDynamicPrice");
            int columnIndexOrThrow37 = g7_2.G0(cursor, "invitationId");
            int columnIndexOrThrow38 = g7_2.G0(cursor, "redeemingUserId");
            int columnIndexOrThrow39 = g7_2.G0(cursor, "cover_currentUrl");
            int columnIndexOrThrow40 = g7_2.G0(cursor, "cover_pictureId");
            int columnIndexOrThrow41 = g7_2.G0(cursor, "logo_currentUrl");
            int columnIndexOrThrow42 = g7_2.G0(cursor, "logo_pictureId");
            int columnIndexOrThrow43 = g7_2.G0(cursor, "pickup_intervalStart");
            int columnIndexOrThrow44 = g7_2.G0(cursor, "pickup_intervalEnd");
            int columnIndexOrThrow45 = g7_2.G0(cursor, "information");
            int columnIndexOrThrow46 = g7_2.G0(cursor, "streetAddress");
            int columnIndexOrThrow47 = g7_2.G0(cursor, "city");
            int columnIndexOrThrow48 = g7_2.G0(cursor, "county");
            int columnIndexOrThrow49 = g7_2.G0(cursor, "postalCode");
            int columnIndexOrThrow50 = g7_2.G0(cursor, "stateOrProvince");
            int columnIndexOrThrow51 = g7_2.G0(cursor, "isoCode");
            int columnIndexOrThrow52 = g7_2.G0(cursor, "countryName");
            int columnIndexOrThrow53 = g7_2.G0(cursor, "latitude");
            int columnIndexOrThrow54 = g7_2.G0(cursor, "longitude");
            int columnIndexOrThrow55 = g7_2.G0(cursor, "currency");
            int columnIndexOrThrow56 = g7_2.G0(cursor, "decimals");
            int columnIndexOrThrow57 = g7_2.G0(cursor, "minorUnits");
            int columnIndexOrThrow58 = g7_2.G0(cursor, "total_price_currency");
            int columnIndexOrThrow59 = g7_2.G0(cursor, "total_price_decimals");
            int columnIndexOrThrow60 = g7_2.G0(cursor, "total_price_minorUnits");
            int columnIndexOrThrow61 = g7_2.G0(cursor, "redeem_intervalStart");
            int columnIndexOrThrow62 = g7_2.G0(cursor, "redeem_intervalEnd");
            int columnIndexOrThrow63 = g7_2.G0(cursor, "store_logo_currentUrl");
            int columnIndexOrThrow64 = g7_2.G0(cursor, "store_logo_pictureId");
            int columnIndexOrThrow65 = g7_2.G0(cursor, "additional_order_details_charityItemDescription");
            int columnIndexOrThrow66 = g7_2.G0(cursor, "additional_order_details_manifestUrl");
            int columnIndexOrThrow67 = g7_2.G0(cursor, "additional_order_details_nameOfRedeemer");
            int columnIndexOrThrow68 = g7_2.G0(cursor, "additional_order_details_pickupDocumentHasBeenGenerated");
            int columnIndexOrThrow69 = g7_2.G0(cursor, "additional_order_details_redeemedAt");
            int columnIndexOrThrow70 = g7_2.G0(cursor, "additional_order_details_trackAndTraceUrls");
            int columnIndexOrThrow71 = g7_2.G0(cursor, "additional_order_details__user_address_name");
            int columnIndexOrThrow72 = g7_2.G0(cursor, "additional_order_details__user_address_email");
            int columnIndexOrThrow73 = g7_2.G0(cursor, "additional_order_details__user_address_phoneCountryCode");
            int columnIndexOrThrow74 = g7_2.G0(cursor, "additional_order_details__user_address_phone");
            int columnIndexOrThrow75 = g7_2.G0(cursor, "additional_order_details__user_address_address1");
            int columnIndexOrThrow76 = g7_2.G0(cursor, "additional_order_details__user_address_address2");
            int columnIndexOrThrow77 = g7_2.G0(cursor, "additional_order_details__user_address_city");
            int columnIndexOrThrow78 = g7_2.G0(cursor, "additional_order_details__user_address_state");
            int columnIndexOrThrow79 = g7_2.G0(cursor, "additional_order_details__user_address_postalCode");
            int columnIndexOrThrow80 = g7_2.G0(cursor, "additional_order_details__user_address_country");
            int columnIndexOrThrow81 = g7_2.G0(cursor, "additional_order_details__user_address_streetName");
            int columnIndexOrThrow82 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumber");
            int columnIndexOrThrow83 = g7_2.G0(cursor, "additional_order_details__user_address_houseNumberAddition");
            int columnIndexOrThrow84 = g7_2.G0(cursor, "additional_order_details__user_address_userAddressType");
            // null is returned when there is no first row.
            order = null;
            // Only the first row is mapped, and an empty cursor skips the mapping entirely.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                String string5 = cursor.getString(columnIndexOrThrow6);
                // The discarded getClass() call guards the converter against a null from
                // getTransactionLock.
                OrderDao.getTransactionLock(this.repository).getClass();
                PackagingOptions parsePackagingOptions = OrderConverters.parsePackagingOptions(string5);
                boolean z2 = cursor.getInt(columnIndexOrThrow7) != 0;
                boolean z3 = cursor.getInt(columnIndexOrThrow8) != 0;
                String string6 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string7 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                String string8 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                String string9 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                int i2 = cursor.getInt(columnIndexOrThrow13);
                Integer valueOf = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                String string10 = cursor.getString(columnIndexOrThrow15);
                String string11 = cursor.getString(columnIndexOrThrow16);
                OrderDao.getTransactionLock(this.repository).getClass();
                OrderState parseOrderState = OrderConverters.parseOrderState(string11);
                String string12 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                String string13 = cursor.getString(columnIndexOrThrow18);
                String string14 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                String string15 = cursor.getString(columnIndexOrThrow20);
                boolean z4 = cursor.getInt(columnIndexOrThrow21) != 0;
                boolean z5 = cursor.getInt(columnIndexOrThrow22) != 0;
                OrderType stringToOrderType = OrderDao.stringToOrderType(this.repository, cursor.getString(columnIndexOrThrow23));
                boolean z6 = cursor.getInt(columnIndexOrThrow24) != 0;
                String string16 = cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25);
                String string17 = cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26);
                String string18 = cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27);
                int i3 = cursor.getInt(columnIndexOrThrow28);
                String string19 = cursor.isNull(columnIndexOrThrow29) ? null : cursor.getString(columnIndexOrThrow29);
                OrderDao.getTransactionLock(this.repository).getClass();
                PaymentState parsePaymentState = OrderConverters.parsePaymentState(string19);
                String string20 = cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30);
                OrderDao.getTransactionLock(this.repository).getClass();
                CancellingEntity parseCancellingEntity = OrderConverters.parseCancellingEntity(string20);
                boolean z7 = cursor.getInt(columnIndexOrThrow31) != 0;
                boolean z8 = cursor.getInt(columnIndexOrThrow32) != 0;
                // needsSync is tri-state here too: NULL gives null, 0 gives false, and nonzero
                // gives true.
                Integer valueOf2 = cursor.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow33));
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                boolean z9 = cursor.getInt(columnIndexOrThrow34) != 0;
                boolean z10 = cursor.getInt(columnIndexOrThrow35) != 0;
                Integer valueOf4 = cursor.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow36));
                Boolean valueOf5 = valueOf4 == null ? null : Boolean.valueOf(valueOf4.intValue() != 0);
                String string21 = cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37);
                String string22 = cursor.isNull(columnIndexOrThrow38) ? null : cursor.getString(columnIndexOrThrow38);
                Picture picture = (cursor.isNull(columnIndexOrThrow39) && cursor.isNull(columnIndexOrThrow40)) ? null : new Picture(cursor.isNull(columnIndexOrThrow39) ? null : cursor.getString(columnIndexOrThrow39), cursor.isNull(columnIndexOrThrow40) ? null : cursor.getString(columnIndexOrThrow40));
                Picture picture2 = (cursor.isNull(columnIndexOrThrow41) && cursor.isNull(columnIndexOrThrow42)) ? null : new Picture(cursor.isNull(columnIndexOrThrow41) ? null : cursor.getString(columnIndexOrThrow41), cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                PickupInterval pickupInterval = (cursor.isNull(columnIndexOrThrow43) && cursor.isNull(columnIndexOrThrow44)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow43) ? null : cursor.getString(columnIndexOrThrow43), cursor.isNull(columnIndexOrThrow44) ? null : cursor.getString(columnIndexOrThrow44));
                StoreLocation storeLocation;
                if (cursor.isNull(columnIndexOrThrow45) && cursor.isNull(columnIndexOrThrow46) && cursor.isNull(columnIndexOrThrow47) && cursor.isNull(columnIndexOrThrow48) && cursor.isNull(columnIndexOrThrow49)
                        && cursor.isNull(columnIndexOrThrow50) && cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52) && cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) {
                    storeLocation = null;
                } else {
                    String string23 = cursor.isNull(columnIndexOrThrow45) ? null : cursor.getString(columnIndexOrThrow45);
                    String string24 = cursor.isNull(columnIndexOrThrow46) ? null : cursor.getString(columnIndexOrThrow46);
                    String string25 = cursor.isNull(columnIndexOrThrow47) ? null : cursor.getString(columnIndexOrThrow47);
                    String string26 = cursor.isNull(columnIndexOrThrow48) ? null : cursor.getString(columnIndexOrThrow48);
                    String string27 = cursor.isNull(columnIndexOrThrow49) ? null : cursor.getString(columnIndexOrThrow49);
                    String string28 = cursor.isNull(columnIndexOrThrow50) ? null : cursor.getString(columnIndexOrThrow50);
                    PickupCountry pickupCountry = (cursor.isNull(columnIndexOrThrow51) && cursor.isNull(columnIndexOrThrow52)) ? null : new PickupCountry(cursor.isNull(columnIndexOrThrow51) ? null : cursor.getString(columnIndexOrThrow51), cursor.isNull(columnIndexOrThrow52) ? null : cursor.getString(columnIndexOrThrow52));
                    Address address = new Address(string24, string25, pickupCountry, string26, string27, string28);
                    LatLngInfo latLngInfo = (cursor.isNull(columnIndexOrThrow53) && cursor.isNull(columnIndexOrThrow54)) ? null : new LatLngInfo(cursor.getDouble(columnIndexOrThrow53), cursor.getDouble(columnIndexOrThrow54));
                    storeLocation = new StoreLocation(address, string23, latLngInfo);
                }
                Price price = (cursor.isNull(columnIndexOrThrow55) && cursor.isNull(columnIndexOrThrow56) && cursor.isNull(columnIndexOrThrow57)) ? null : new Price(cursor.getString(columnIndexOrThrow55), cursor.getInt(columnIndexOrThrow56), cursor.getInt(columnIndexOrThrow57));
                // The total price has no group null check here either.
                Price price2 = new Price(cursor.getString(columnIndexOrThrow58), cursor.getInt(columnIndexOrThrow59), cursor.getInt(columnIndexOrThrow60));
                PickupInterval pickupInterval2 = (cursor.isNull(columnIndexOrThrow61) && cursor.isNull(columnIndexOrThrow62)) ? null : new PickupInterval(cursor.isNull(columnIndexOrThrow61) ? null : cursor.getString(columnIndexOrThrow61), cursor.isNull(columnIndexOrThrow62) ? null : cursor.getString(columnIndexOrThrow62));
                Picture picture3 = (cursor.isNull(columnIndexOrThrow63) && cursor.isNull(columnIndexOrThrow64)) ? null : new Picture(cursor.isNull(columnIndexOrThrow63) ? null : cursor.getString(columnIndexOrThrow63), cursor.isNull(columnIndexOrThrow64) ? null : cursor.getString(columnIndexOrThrow64));
                AdditionalOrderInformation additionalOrderInformation;
                // The same twenty-column rule decides whether the details object exists.
                if (cursor.isNull(columnIndexOrThrow65) && cursor.isNull(columnIndexOrThrow66) && cursor.isNull(columnIndexOrThrow67) && cursor.isNull(columnIndexOrThrow68) && cursor.isNull(columnIndexOrThrow69)
                        && cursor.isNull(columnIndexOrThrow70) && cursor.isNull(columnIndexOrThrow71) && cursor.isNull(columnIndexOrThrow72) && cursor.isNull(columnIndexOrThrow73) && cursor.isNull(columnIndexOrThrow74)
                        && cursor.isNull(columnIndexOrThrow75) && cursor.isNull(columnIndexOrThrow76) && cursor.isNull(columnIndexOrThrow77) && cursor.isNull(columnIndexOrThrow78) && cursor.isNull(columnIndexOrThrow79)
                        && cursor.isNull(columnIndexOrThrow80) && cursor.isNull(columnIndexOrThrow81) && cursor.isNull(columnIndexOrThrow82) && cursor.isNull(columnIndexOrThrow83) && cursor.isNull(columnIndexOrThrow84)) {
                    additionalOrderInformation = null;
                } else {
                    String string29 = cursor.isNull(columnIndexOrThrow65) ? null : cursor.getString(columnIndexOrThrow65);
                    String string30 = cursor.isNull(columnIndexOrThrow66) ? null : cursor.getString(columnIndexOrThrow66);
                    String string31 = cursor.isNull(columnIndexOrThrow67) ? null : cursor.getString(columnIndexOrThrow67);
                    Integer valueOf6 = cursor.isNull(columnIndexOrThrow68) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow68));
                    Boolean valueOf7 = valueOf6 == null ? null : Boolean.valueOf(valueOf6.intValue() != 0);
                    String string32 = cursor.isNull(columnIndexOrThrow69) ? null : cursor.getString(columnIndexOrThrow69);
                    String string33 = cursor.isNull(columnIndexOrThrow70) ? null : cursor.getString(columnIndexOrThrow70);
                    OrderDao.getTransactionLock(this.repository).getClass();
                    ArrayList parseTrackAndTraceUrls = OrderConverters.parseTrackAndTraceUrls(string33);
                    UserAddress userAddress = null;
                    if (!cursor.isNull(columnIndexOrThrow71) || !cursor.isNull(columnIndexOrThrow72) || !cursor.isNull(columnIndexOrThrow73) || !cursor.isNull(columnIndexOrThrow74) || !cursor.isNull(columnIndexOrThrow75)
                            || !cursor.isNull(columnIndexOrThrow76) || !cursor.isNull(columnIndexOrThrow77) || !cursor.isNull(columnIndexOrThrow78) || !cursor.isNull(columnIndexOrThrow79) || !cursor.isNull(columnIndexOrThrow80)
                            || !cursor.isNull(columnIndexOrThrow81) || !cursor.isNull(columnIndexOrThrow82) || !cursor.isNull(columnIndexOrThrow83) || !cursor.isNull(columnIndexOrThrow84)) {
                        String string34 = cursor.isNull(columnIndexOrThrow71) ? null : cursor.getString(columnIndexOrThrow71);
                        String string35 = cursor.isNull(columnIndexOrThrow72) ? null : cursor.getString(columnIndexOrThrow72);
                        String string36 = cursor.isNull(columnIndexOrThrow73) ? null : cursor.getString(columnIndexOrThrow73);
                        String string37 = cursor.isNull(columnIndexOrThrow74) ? null : cursor.getString(columnIndexOrThrow74);
                        String string38 = cursor.isNull(columnIndexOrThrow75) ? null : cursor.getString(columnIndexOrThrow75);
                        String string39 = cursor.isNull(columnIndexOrThrow76) ? null : cursor.getString(columnIndexOrThrow76);
                        String string40 = cursor.isNull(columnIndexOrThrow77) ? null : cursor.getString(columnIndexOrThrow77);
                        String string41 = cursor.isNull(columnIndexOrThrow78) ? null : cursor.getString(columnIndexOrThrow78);
                        String string42 = cursor.isNull(columnIndexOrThrow79) ? null : cursor.getString(columnIndexOrThrow79);
                        String string43 = cursor.isNull(columnIndexOrThrow80) ? null : cursor.getString(columnIndexOrThrow80);
                        String string44 = cursor.isNull(columnIndexOrThrow81) ? null : cursor.getString(columnIndexOrThrow81);
                        String string45 = cursor.isNull(columnIndexOrThrow82) ? null : cursor.getString(columnIndexOrThrow82);
                        String string46 = cursor.isNull(columnIndexOrThrow83) ? null : cursor.getString(columnIndexOrThrow83);
                        UserAddressType userAddressType = cursor.isNull(columnIndexOrThrow84) ? null : OrderDao.stringToAddressType(this.repository, cursor.getString(columnIndexOrThrow84));
                        userAddress = new UserAddress(string34, string35, string36, string37, string38, string39, string40, string41, string42, string43, string44, string45, string46, userAddressType);
                    }
                    additionalOrderInformation = new AdditionalOrderInformation(string29, string30, string31, valueOf7, string32, userAddress, parseTrackAndTraceUrls);
                }
                // The argument order must match the Order constructor exactly.
                order = new Order(string, string2, string3, string4, z, parsePackagingOptions, z2, z3, string6, picture, picture2, string7, string8, pickupInterval,
                        storeLocation, string9, price, price2, i2, valueOf, string10, pickupInterval2, parseOrderState, string12, string13, picture3, string14,
                        string15, z4, z5, stringToOrderType, z6, additionalOrderInformation, string16, string17, string18, i3, parsePaymentState, parseCancellingEntity, z7, z8, valueOf3, z9, z10,
                        valueOf5, string21, string22);
            }
        } finally {
            // The close and the b() call both run whether or not a row was found and whether or
            // not mapping threw.
            cursor.close();
            this.query.b();
        }
        return order;
    }

    /**
     * Public dispatch for the list readers. Kind 0 calls b() on the query after reading, and kind
     * 1 does not. Every other kind, including 3 and above, uses readOrdersAndReleaseAlt. A
     * single-row loader calling this method directly therefore gets a list, and b() is still
     * called.
     */
    public final ArrayList getOrders() {
        switch (this.kind) {
            case 0:
                // Kind 0 list reader, with b() called in its finally block.
                return readOrdersAndRelease();
            case 1:
                // Kind 1 list reader. The query is left for finalize().
                return readOrdersNoRelease();
            default:
                // Kind 2, and any kind other than 0 or 1 that reaches this method.
                return readOrdersAndReleaseAlt();
        }
    }

    @Override
    public final Object call() {
        // The return type differs by kind. Kinds 0, 1 and 2 return an ArrayList of Order. Every
        // other value, negative ones included, returns a single Order, or null when the query
        // yields no row. The raw Callable gives the caller no type check, so the caller's cast has
        // to match the kind it constructed with.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 all go through getOrders(), which branches on the same kind
                // again.
                return getOrders();
            case 1:
                return getOrders();
            case 2:
                return getOrders();
            case 3:
                // Kind 3 reads at most one row and can return null.
                return readFirstOrderAndRelease();
            default:
                // Every kind outside 0 to 3 lands here and returns a single Order or null, not a
                // list.
                return readFirstOrderAndReleaseAlt();
        }
    }

    // The non-releasing list variant frees its query only when this loader is collected.
    @Override
    public final void finalize() throws Throwable {
        // Only kind 1 does work here. readOrdersNoRelease is the one reader whose finally block
        // never calls b() on the query, so this is the only place that call happens for kind 1. It
        // runs at most once, when the collector chooses, and not after each call().
        switch (this.kind) {
            case 1:
                // This branch returns without calling super.finalize(). The default branch is the
                // only path that reaches it.
                this.query.b();
                return;
            default:
                // Object.finalize does nothing, so for every kind other than 1 this method has no
                // effect of its own.
                super.finalize();
                return;
        }
    }
}
