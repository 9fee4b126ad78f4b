/*
 * Decodes a store from JSON, provides a logo that cannot be null and a display name that includes
 * the branch, and parcels every field for Android. writeToParcel and the Creator walk the fifteen
 * fields in constructor order. Nullable boxed values go through writeValue and the enum goes by
 * name. The item list is written by hand with a length prefix, which keeps a null list apart from
 * an empty one.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store as the item and store endpoints describe it. items is filled only by the store endpoint.
 */
@Serializable
data class StoreInformation(
    @SerialName("store_id") val storeId: String? = null,
    @SerialName("store_name") val storeName: String? = null,
    @SerialName("branch") val branch: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("website") val website: String? = null,
    @SerialName("store_location") val storeLocation: StoreLocation? = null,
    @SerialName("logo_picture") val logoPicture_: Picture? = null,
    @SerialName("cover_image") val coverImage: Picture? = null,
    @SerialName("distance") val distance: Double? = null,
    @SerialName("milestones") val milestones: List<StoreMilestone>? = null,
    @SerialName("store_time_zone") val storeTimeZone: String? = null,
    @SerialName("is_manufacturer") val isManufacturer: Boolean = false,
    @SerialName("we_care") val weCare: Boolean? = null,
    @SerialName("delivery_method") val deliveryMethod: DeliveryMethod? = null,
    @SerialName("items") val items: List<BasicItem>? = null,
) : Parcelable {

    /**
     * Returns an empty Picture instead of null, so callers can read currentUrl without checking
     * the picture; currentUrl itself may still be null.
     */
    val logoPicture: Picture get() = logoPicture_ ?: Picture()

    /** "Name - Branch", or the name alone when there is no branch. */
    val storeNameAndBranch: String
        get() = if (branch.isNullOrBlank()) storeName.orEmpty() else "${storeName.orEmpty()} - $branch"

    /** [storeNameAndBranch] in call form. */
    @JvmName("storeNameAndBranchText")
    fun getStoreNameAndBranch(): String = storeNameAndBranch

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(branch)
        parcel.writeString(description)
        parcel.writeString(website)
        parcel.writeParcelable(storeLocation, flags)
        parcel.writeParcelable(logoPicture_, flags)
        parcel.writeParcelable(coverImage, flags)
        parcel.writeValue(distance)
        // writeTypedList writes -1 for a null list, and createTypedArrayList returns null for that
        // marker, so a null milestone list round-trips as null.
        parcel.writeTypedList(milestones)
        parcel.writeString(storeTimeZone)
        // The boolean travels as an int with 1 for true. The reader treats any non-zero value as
        // true.
        parcel.writeInt(if (isManufacturer) 1 else 0)
        // weCare is nullable, so writeValue keeps null apart from false, and the reader casts the
        // result back with as Boolean?.
        parcel.writeValue(weCare)
        // Written by constant name, or as null when absent. The reader calls valueOf only on a
        // non-null string, so a missing delivery method stays null.
        parcel.writeString(deliveryMethod?.name)
        // -1 marks a null list and any other value is the count. For example, two items write 2
        // followed by two Parcelables, while an empty list writes 0 and comes back empty rather
        // than null.
        if (items == null) {
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(items.size)
            // writeParcelable stores each item's class name, so the reader rebuilds whatever
            // BasicItem subclass was written.
            items.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    class Creator : Parcelable.Creator<StoreInformation> {
        /**
         * Suppresses the deprecation warning on the untyped readParcelable calls below.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): StoreInformation {
            val loader = StoreInformation::class.java.classLoader
            // The reads follow the write order field by field. Each item gets !! because the
            // list's type holds only non-null BasicItem, so the writer wrote no nulls.
            return StoreInformation(
                storeId = parcel.readString(),
                storeName = parcel.readString(),
                branch = parcel.readString(),
                description = parcel.readString(),
                website = parcel.readString(),
                storeLocation = parcel.readParcelable(loader),
                logoPicture_ = parcel.readParcelable(loader),
                coverImage = parcel.readParcelable(loader),
                distance = parcel.readValue(loader) as Double?,
                milestones = parcel.createTypedArrayList(StoreMilestone.CREATOR),
                storeTimeZone = parcel.readString(),
                isManufacturer = parcel.readInt() != 0,
                weCare = parcel.readValue(loader) as Boolean?,
                deliveryMethod = parcel.readString()?.let { DeliveryMethod.valueOf(it) },
                items = parcel.readInt().let { size ->
                    if (size < 0) null else List(size) { parcel.readParcelable<BasicItem>(loader)!! }
                },
            )
        }

        override fun newArray(size: Int): Array<StoreInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreInformation> = Creator()
    }
}
