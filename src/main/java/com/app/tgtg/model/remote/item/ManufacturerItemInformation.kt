/*
 * Models one manufacturer item that is decoded from JSON by kotlinx.serialization, using the
 * @SerialName keys and the defaults, and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so the two must always change together. Equality and hashing use only a few
 * identity and price values, not every field.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation
import com.app.tgtg.model.remote.payment.Price
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only itemId, itemPrice and itemValue have no default, so JSON without those keys fails to
 * decode; itemValue must be present but may be null.
 */
@Serializable
data class ManufacturerItemInformation(
    @SerialName("cover_picture")
    override val coverPicture_: Picture? = null,
    override val name: String? = null,
    override val description: String? = null,
    @SerialName("item_id")
    override val itemId: String,
    @SerialName("item_price")
    override val itemPrice: Price,
    @SerialName("item_value")
    override val itemValue: Price?,
    @SerialName("logo_picture")
    override val logoPicture_: Picture? = null,
    @SerialName("item_category")
    override val itemCategory: String = "UNKNOWN",
    @SerialName("diet_categories")
    override val dietCategories: List<String> = emptyList(),
    @SerialName("packaging_option")
    override val packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("positive_rating_reasons")
    override val positiveRatingReasons: List<String>? = null,
    @SerialName("average_overall_rating")
    override val averageOverallRating: AverageOverallRating? = null,
    @SerialName("manufacturer_item_properties")
    val manufacturerInformation: ManufacturerInformation? = null,
    @SerialName("allergens_info")
    override val allergensInfo: AllergensInfo? = null,
    @SerialName("price_info")
    override val dynamicPriceInfo: DynamicPriceInfo? = null,
    @SerialName("sold_out_at_dynamic_item_price")
    override val soldOutAtDynamicItemPrice: Price? = null,
) : BasicItemInformation() {

    // Nullable parcelables are preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null cover picture writes just 0; createFromParcel then reads 0 and skips
        // Picture.CREATOR, which keeps the read position aligned.
        if (coverPicture_ == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coverPicture_.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        // itemId is non-null here, which createFromParcel relies on when it applies
        // readString()!!.
        parcel.writeString(itemId)
        // itemPrice is required, so it is written without a presence flag and read back directly.
        itemPrice.writeToParcel(parcel, flags)
        if (itemValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemValue.writeToParcel(parcel, flags)
        }
        if (logoPicture_ == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logoPicture_.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemCategory)
        parcel.writeStringList(dietCategories)
        // The enum is stored by name and restored with PackagingOptions.valueOf, which throws if
        // the name no longer matches a constant, for example after a rename.
        parcel.writeString(packagingOption.name)
        // A null list is written as a null-list marker and createStringArrayList returns null for
        // it, so this field needs no flag; dietCategories is never null, which lets its reader use
        // !!.
        parcel.writeStringList(positiveRatingReasons)
        if (averageOverallRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            averageOverallRating.writeToParcel(parcel, flags)
        }
        if (manufacturerInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            manufacturerInformation.writeToParcel(parcel, flags)
        }
        if (allergensInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            allergensInfo.writeToParcel(parcel, flags)
        }
        if (dynamicPriceInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dynamicPriceInfo.writeToParcel(parcel, flags)
        }
        if (soldOutAtDynamicItemPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            soldOutAtDynamicItemPrice.writeToParcel(parcel, flags)
        }
    }

    /**
     * Compares coverPicture, description, itemId, name, displayPrice, displayValue and
     * logoPicture, members that this class references but does not declare; two items that differ
     * only in category, ratings, allergens or pricing info count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is ManufacturerItemInformation) false
        else (coverPicture == other.coverPicture &&
            description == other.description &&
            itemId == other.itemId &&
            name == other.name &&
            displayPrice == other.displayPrice &&
            displayValue == other.displayValue &&
            logoPicture == other.logoPicture)
    }

    /**
     * Hashes a subset of what equals compares, leaving out name and logoPicture, so equal objects
     * always get equal hash codes.
     */
    override fun hashCode(): Int =
        Objects.hash(
            coverPicture,
            description,
            itemId,
            displayPrice,
            displayValue
        )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManufacturerItemInformation> = Creator()
    }

    class Creator : Parcelable.Creator<ManufacturerItemInformation> {
        /**
         * Each read must mirror writeToParcel one-to-one, and each flagged field reads its 0/1 int
         * first; one missing or extra read shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ManufacturerItemInformation {
            return ManufacturerItemInformation(
                coverPicture_ = if (parcel.readInt() == 0) null else Picture.CREATOR.createFromParcel(parcel),
                name = parcel.readString(),
                description = parcel.readString(),
                itemId = parcel.readString()!!,
                itemPrice = Price.CREATOR.createFromParcel(parcel),
                itemValue = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                logoPicture_ = if (parcel.readInt() == 0) null else Picture.CREATOR.createFromParcel(parcel),
                itemCategory = parcel.readString()!!,
                dietCategories = parcel.createStringArrayList()!!,
                packagingOption = PackagingOptions.valueOf(parcel.readString()!!),
                positiveRatingReasons = parcel.createStringArrayList(),
                averageOverallRating = if (parcel.readInt() == 0) null else AverageOverallRating.CREATOR.createFromParcel(
                    parcel
                ),
                manufacturerInformation = if (parcel.readInt() == 0) null else ManufacturerInformation.CREATOR.createFromParcel(
                    parcel
                ),
                allergensInfo = if (parcel.readInt() == 0) null else AllergensInfo.CREATOR.createFromParcel(
                    parcel
                ),
                dynamicPriceInfo = if (parcel.readInt() == 0) null else DynamicPriceInfo.CREATOR.createFromParcel(
                    parcel
                ),
                soldOutAtDynamicItemPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Returns an array of nulls that Android fills when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<ManufacturerItemInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Named diet categories; dietCategories itself keeps raw strings, and nothing here converts
     * between the two.
     */
    enum class DietCategory {
        VEGETARIAN,
        VEGAN
    }

}
