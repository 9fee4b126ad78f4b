/*
 * Rebuilds deep link, help-desk, cart, widget and filter models from a Parcel, and allocates typed
 * arrays for them. Each branch of createFromParcel must read fields in exactly the order and
 * encoding that type's writer used, because a Parcel has no field names and one misread shifts
 * every later value. The branches share a few conventions. An int of 0 before a value means null
 * and any other int means present. A list is its size followed by its elements. A boolean is an
 * int compared with 0, and an enum is its name string. Nested models are read in place by their
 * own creators, which must consume exactly their own bytes.
 */
package app.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableFlag
import app.ui2.ServiceKind
import app.ui2.ServiceList
import model.CartDetails
import model.CartItemCount
import model.CartLine
import model.CartPrice
import consentdetails.Details as CartSummary
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.h0_2
import com.braintreepayments.api.i0_2
import com.braintreepayments.api.k_2
import app.contactus.ChannelType
import kotlinx.parcelize.parcelableCreator
import app.contactus.ContactEntry
import support.PickupType
import app.support.PriceUnit
import app.filters.CollectionTime
import app.filters.DayPreference
import app.filters.DietPreference
import app.discover.FilterPreferences
import app.filters.FoodTypePreference
import sorting.SortOption
import helpdesk.DeliveryMode
import helpdesk.HelpCenterCategory
import helpdesk.HelpCenterRequest
import helpdesk.HelpDeskQuestion
import widgetupdate.FavouriteWidgetPayload
import widgetupdate.HomeWidgetBanner
import widgetupdate.HomeWidgetEmpty
import widgetupdate.HomeWidgetFooter
import widgetupdate.HomeWidgetGrid
import widgetupdate.HomeWidgetList
import widgetupdate.HomeWidgetPromo
import widgetupdate.HomeWidgetTitle

/** Shared creator; [kind] selects the parcelable type that is read or allocated. */
public class DeepLinkCreator(@JvmField public val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Any kind outside 0 to 28 falls to the last branch. The parcel must be positioned at the
     * start of the object's data, and it is left just after that data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(
        parcel: Parcel
    ): Any? = when(kind) {
        // The singleton writes a single int as its whole content. This branch reads and drops that
        // int so the parcel stays in step, then returns the shared instance, so it equals the
        // sender's object.
        0 -> parcel.let { ReferralDeepLink.also { parcel.readInt() } }
        // Mirrors SettingsDeepLink.writeToParcel: the view string, a presence int, then the entry
        // count and key/value string pairs. For view "x" with map {"tab" to "push"}, the data is
        // "x", 1, 1, "tab", "push".
        1 -> parcel.let { SettingsDeepLink(
            view = parcel.readString()!!,
            deeplinkParametersMap = when (parcel.readInt()) {
                // A 0 marker means the map was null, and no size follows it.
                0 -> null
                else -> parcel.readInt().let { size ->
                    HashMap<String?, String?>(size).apply {
                        // Each entry reads the key and then the value, matching the writer's
                        // order. A size of 0 yields an empty map rather than null.
                        repeat(size) {
                            put(
                                /* key   = */ parcel.readString(),
                                /* value = */ parcel.readString(),
                            )
                        }
                    } as HashMap<String, String>
                }
            },
        ) }
        // Reads the single string that StoreDetailCollaborationDeepLink writes. The !! throws if
        // that string comes back null.
        2 -> parcel.let { StoreDetailCollaborationDeepLink(
            storeId = parcel.readString()!!,
        ) }
        3 -> parcel.let { ProductDeepLink(
            deeplink = parcel.readString(),
        ) }
        // The nested preferences sit between a presence int and the trailing link string. Their
        // creator must consume exactly the bytes their writer produced, or the link string is read
        // from the wrong position.
        4 -> parcel.let { FilterDeepLink(
            filterPreferences = when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<FilterPreferences>().createFromParcel(parcel)
            },
            deeplink = parcel.readString(),
        ) }
        5 -> parcel.let { CollectionDeepLink(
            deeplink = parcel.readString(),
        ) }
        // The question list has no null marker, so it is always read as a size plus that many
        // questions, even when the size is 0. The order after it is optional.
        6 -> parcel.let { HelpCenterRequest(
            helpDeskTemplateId = parcel.readInt(),
            category = HelpCenterCategory.valueOf(parcel.readString()!!),
            questions = parcel.readInt().let { size ->
                ArrayList<HelpDeskQuestion>(size).apply { repeat(size) { add(parcelableCreator<HelpDeskQuestion>().createFromParcel(parcel)) } }
            },
            order = when (parcel.readInt()) {
                0 -> null
                else -> Order.CREATOR.createFromParcel(parcel)
            },
        ) }
        // Each optional value is a marker int, followed by the value only when the marker is
        // nonzero. With questionTxt null and answerTxt [5, 6], the first ints read are 0, 1, 2, 5,
        // 6.
        7 -> parcel.let { HelpDeskQuestion(
            questionTxt = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            answerTxt = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } }
            },
            titleTxt = parcel.readInt(),
            btnTxt = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            multipleTitles = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } }
            },
            multipleAnswers = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } }
            },
            shouldShowBtn = parcel.readInt() != 0,
            showNeedHelpBtn = parcel.readInt() != 0,
            btnAction = when (parcel.readInt()) {
                // Actions are stored by enum name. valueOf throws IllegalArgumentException if the
                // name matches no current DeliveryMode constant.
                0 -> null
                else -> DeliveryMode.valueOf(parcel.readString()!!)
            },
            btnOtherAction = when (parcel.readInt()) {
                0 -> null
                else -> DeliveryMode.valueOf(parcel.readString()!!)
            },
            showInstagramBtn = parcel.readInt() != 0,
            trackingValue = parcel.readString(),
        ) }
        // A single int, where any nonzero value means enabled.
        8 -> parcel.let { ParcelableFlag(
            enabled = parcel.readInt() != 0,
        ) }
        // The channel type has no marker and must be present. Category and pickup type are
        // optional enum names, and the order is an optional nested object read by Order.CREATOR.
        9 -> parcel.let { ContactEntry(
            channelType = ChannelType.valueOf(parcel.readString()!!),
            category = when (parcel.readInt()) {
                0 -> null
                else -> PriceUnit.valueOf(parcel.readString()!!)
            },
            categoryLocked = parcel.readInt() != 0,
            pickupType = when (parcel.readInt()) {
                0 -> null
                else -> PickupType.valueOf(parcel.readString()!!)
            },
            fromDeeplink = parcel.readInt() != 0,
            order = when (parcel.readInt()) {
                0 -> null
                else -> Order.CREATOR.createFromParcel(parcel)
            },
            // The flag written after the order has no field in this model: it is read and dropped.
            orderId = parcel.readInt().let { parcel.readString() },
            openedFrom = parcel.readString(),
        ) }
        // The details list carries no null marker, so it is always read as a size plus that many
        // CartDetails records.
        10 -> parcel.let { CartSummary(
            id = parcel.readString()!!,
            title = parcel.readInt(),
            headerRes = parcel.readInt(),
            details = parcel.readInt().let { size ->
                ArrayList<CartDetails>(size).apply { repeat(size) { add(CartDetails.CREATOR.createFromParcel(parcel)) } }
            },
        ) }
        11 -> parcel.let { CartItemCount(
            colorRes = parcel.readInt(),
            iconRes = parcel.readInt(),
            textRes = parcel.readInt(),
        ) }
        12 -> parcel.let { CartPrice(
            labelRes = parcel.readInt(),
            valueRes = parcel.readInt(),
        ) }
        // Three optional lists follow the label and optional item count, each written as marker,
        // size and elements. A null list is just 0, while an empty list is 1 followed by size 0.
        13 -> parcel.let { CartDetails(
            labelRes = parcel.readInt(),
            itemCount = when (parcel.readInt()) {
                0 -> null
                else -> CartItemCount.CREATOR.createFromParcel(parcel)
            },
            bulletRes = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } }
            },
            lines = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    ArrayList<CartLine>(size).apply { repeat(size) { add(CartLine.CREATOR.createFromParcel(parcel)) } }
                }
            },
            prices = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    ArrayList<CartPrice>(size).apply { repeat(size) { add(CartPrice.CREATOR.createFromParcel(parcel)) } }
                }
            },
        ) }
        // Only providerRes is optional. privacyPolicy is read with !!, so a null string at that
        // position throws.
        14 -> parcel.let { CartLine(
            serviceRes = parcel.readInt(),
            purposeRes = parcel.readInt(),
            privacyPolicy = parcel.readString()!!,
            expiryRes = parcel.readInt(),
            nameRes = parcel.readInt(),
            providerRes = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
        ) }
        // currentTime relies on readString's own null handling, while items uses the
        // marker-then-size form.
        15 -> parcel.let { FavouriteWidgetPayload(
            currentTime = parcel.readString(),
            items = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt().let { size ->
                    ArrayList<FavouriteWidgetItem>(size).apply { repeat(size) { add(FavouriteWidgetItem.CREATOR.createFromParcel(parcel)) } }
                }
            },
        ) }
        // Kinds 16 to 21 are singletons handled like kind 0: one int is consumed and dropped, and
        // the shared instance is returned.
        16 -> parcel.let { HomeWidgetEmpty.also { parcel.readInt() } }
        17 -> parcel.let { HomeWidgetPromo.also { parcel.readInt() } }
        18 -> parcel.let { HomeWidgetBanner.also { parcel.readInt() } }
        19 -> parcel.let { HomeWidgetList.also { parcel.readInt() } }
        20 -> parcel.let { HomeWidgetGrid.also { parcel.readInt() } }
        21 -> parcel.let { HomeWidgetFooter.also { parcel.readInt() } }
        22 -> parcel.let { HomeWidgetTitle(
            title = parcel.readString(),
        ) }
        // After the size, each element is read with readFloat. Values [0.5, 2.0] appear as 2,
        // 0.5f, 2.0f.
        23 -> parcel.let { CollectionTime(
            values = parcel.readInt().let { size -> ArrayList<Float>(size).apply { repeat(size) { add(parcel.readFloat()) } } },
            snapEnabled = parcel.readInt() != 0,
        ) }
        // The three enum lists are size-prefixed name strings. collectionTime is nested inline
        // with no marker, so it is always present.
        24 -> parcel.let { FilterPreferences(
            isEnabled = parcel.readInt() != 0,
            days = parcel.readInt().let { size -> ArrayList<DayPreference>(size).apply { repeat(size) { this += DayPreference.valueOf(parcel.readString()!!) } } },
            collectionTime = parcelableCreator<CollectionTime>().createFromParcel(parcel),
            foodTypes = parcel.readInt().let { size -> ArrayList<FoodTypePreference>(size).apply { repeat(size) { this += FoodTypePreference.valueOf(parcel.readString()!!) } } },
            tags = parcel.readInt().let { size -> ArrayList<DietPreference>(size).apply { repeat(size) { this += DietPreference.valueOf(parcel.readString()!!) } } },
            label = parcel.readString(),
            sortOption = SortOption.valueOf(parcel.readString()!!),
            showNotifyMeStores = parcel.readInt() != 0,
        ) }
        25 -> parcel.let { ServiceList(
            kinds = parcel.readInt().let { size -> ArrayList<ServiceKind>(size).apply { repeat(size) { this += ServiceKind.valueOf(parcel.readString()!!) } } },
        ) }
        // Kinds 26 to 28 and the default branch hand the parcel to the type's own constructor,
        // which does all the reading.
        26 -> k_2(parcel)
        27 -> ErrorWithResponse(parcel)
        28 -> h0_2(parcel)
        else -> i0_2(parcel)
    }

    /**
     * Kinds map to the same types as in createFromParcel. The array's runtime element type is that
     * concrete class, so a caller casting the result to that type's array succeeds. The cast to
     * Array<Any?> is allowed because JVM arrays are covariant.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(

        size: Int,
    ): Array<Any?> = when(kind) {
        // Every slot starts as null.
        0 -> arrayOfNulls<ReferralDeepLink>(size)
        1 -> arrayOfNulls<SettingsDeepLink>(size)
        2 -> arrayOfNulls<StoreDetailCollaborationDeepLink>(size)
        3 -> arrayOfNulls<ProductDeepLink>(size)
        4 -> arrayOfNulls<FilterDeepLink>(size)
        5 -> arrayOfNulls<CollectionDeepLink>(size)
        6 -> arrayOfNulls<HelpCenterRequest>(size)
        7 -> arrayOfNulls<HelpDeskQuestion>(size)
        8 -> arrayOfNulls<ParcelableFlag>(size)
        9 -> arrayOfNulls<ContactEntry>(size)
        10 -> arrayOfNulls<CartSummary>(size)
        11 -> arrayOfNulls<CartItemCount>(size)
        12 -> arrayOfNulls<CartPrice>(size)
        13 -> arrayOfNulls<CartDetails>(size)
        14 -> arrayOfNulls<CartLine>(size)
        15 -> arrayOfNulls<FavouriteWidgetPayload>(size)
        16 -> arrayOfNulls<HomeWidgetEmpty>(size)
        17 -> arrayOfNulls<HomeWidgetPromo>(size)
        18 -> arrayOfNulls<HomeWidgetBanner>(size)
        19 -> arrayOfNulls<HomeWidgetList>(size)
        20 -> arrayOfNulls<HomeWidgetGrid>(size)
        21 -> arrayOfNulls<HomeWidgetFooter>(size)
        22 -> arrayOfNulls<HomeWidgetTitle>(size)
        23 -> arrayOfNulls<CollectionTime>(size)
        24 -> arrayOfNulls<FilterPreferences>(size)
        25 -> arrayOfNulls<ServiceList>(size)
        26 -> arrayOfNulls<k_2>(size)
        27 -> arrayOfNulls<ErrorWithResponse>(size)
        28 -> arrayOfNulls<h0_2>(size)
        else -> arrayOfNulls<i0_2>(size)
    } as Array<Any?>
}
