package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The product part of a store's own item (Item, SeltaRiaItem). Same keys as
 * ManufacturerItemInformation, plus the store's hygiene report link and extra properties.
 */
@Serializable
data class ItemInformation(
    @SerialName("cover_picture")
    override val coverPicture_: Picture? = null,
    override val name: String? = null,
    override val description: String? = null,
    @SerialName("item_id")
    override val itemId: String = "",
    @SerialName("item_price")
    override val itemPrice: Price = Price(),
    @SerialName("item_value")
    override val itemValue: Price? = null,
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
    @SerialName("allergens_info")
    override val allergensInfo: AllergensInfo? = null,
    @SerialName("price_info")
    override val dynamicPriceInfo: DynamicPriceInfo? = null,
    @SerialName("sold_out_at_dynamic_item_price")
    override val soldOutAtDynamicItemPrice: Price? = null,
    @SerialName("smiley_report_link")
    val smileyReportLink: String? = null,
    @SerialName("additional_item_properties")
    val additionalItemProperties: AdditionalItemProperties? = null,
) : BasicItemInformation() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coverPicture_, flags)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(itemId)
        itemPrice.writeToParcel(parcel, flags)
        parcel.writeParcelable(itemValue, flags)
        parcel.writeParcelable(logoPicture_, flags)
        parcel.writeString(itemCategory)
        parcel.writeStringList(dietCategories)
        parcel.writeString(packagingOption.name)
        parcel.writeStringList(positiveRatingReasons)
        parcel.writeParcelable(averageOverallRating, flags)
        parcel.writeParcelable(allergensInfo, flags)
        parcel.writeParcelable(dynamicPriceInfo, flags)
        parcel.writeParcelable(soldOutAtDynamicItemPrice, flags)
        parcel.writeString(smileyReportLink)
        parcel.writeParcelable(additionalItemProperties, flags)
    }

    class Creator : Parcelable.Creator<ItemInformation> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): ItemInformation {
            val loader = ItemInformation::class.java.classLoader
            return ItemInformation(
                coverPicture_ = parcel.readParcelable(loader),
                name = parcel.readString(),
                description = parcel.readString(),
                itemId = parcel.readString()!!,
                itemPrice = Price.CREATOR.createFromParcel(parcel),
                itemValue = parcel.readParcelable(loader),
                logoPicture_ = parcel.readParcelable(loader),
                itemCategory = parcel.readString()!!,
                dietCategories = parcel.createStringArrayList()!!,
                packagingOption = PackagingOptions.valueOf(parcel.readString()!!),
                positiveRatingReasons = parcel.createStringArrayList(),
                averageOverallRating = parcel.readParcelable(loader),
                allergensInfo = parcel.readParcelable(loader),
                dynamicPriceInfo = parcel.readParcelable(loader),
                soldOutAtDynamicItemPrice = parcel.readParcelable(loader),
                smileyReportLink = parcel.readString(),
                additionalItemProperties = parcel.readParcelable(loader),
            )
        }

        override fun newArray(size: Int): Array<ItemInformation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemInformation> = Creator()
    }
}
