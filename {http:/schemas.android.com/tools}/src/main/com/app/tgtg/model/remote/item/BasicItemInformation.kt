package com.app.tgtg.model.remote.item

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.Price

/**
 * The product part of an item ("item" in the JSON), shared by every kind of item.
 */
abstract class BasicItemInformation : Parcelable {
    abstract val coverPicture_: Picture?
    abstract val name: String?
    abstract val description: String?
    abstract val itemId: String
    abstract val itemPrice: Price
    abstract val itemValue: Price?
    abstract val logoPicture_: Picture?
    abstract val itemCategory: String
    abstract val dietCategories: List<String>
    abstract val packagingOption: PackagingOptions
    abstract val positiveRatingReasons: List<String>?
    abstract val averageOverallRating: AverageOverallRating?
    abstract val allergensInfo: AllergensInfo?
    abstract val dynamicPriceInfo: DynamicPriceInfo?
    abstract val soldOutAtDynamicItemPrice: Price?

    val coverPicture: Picture get() = coverPicture_ ?: Picture()

    val logoPicture: Picture get() = logoPicture_ ?: Picture()

    /** What the item costs now: the dynamic price while one applies, else the list price. */
    val displayPrice: Price get() = dynamicPriceInfo?.price ?: itemPrice

    /** What the contents are worth, shown struck through next to the price. */
    val displayValue: Price? get() = itemValue
}
