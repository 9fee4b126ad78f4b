/*
 * Decodes one discover bucket from its JSON keys, where every field is optional and is null when
 * absent. A bucket implements DiscoverRow so it can sit among the discover rows, and its actions
 * list holds further buckets of this same type, so buckets can nest. Two flags set on the client
 * live in the class body and are marked @Transient. They stay out of JSON, reset to false on each
 * decode, and take no part in the data class's equals, hashCode or copy.
 */
package com.app.tgtg.model.remote.discover.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * items is the only constructor property declared var, so the item list can be swapped after
 * decoding while every other key stays fixed.
 */
@Serializable
data class DiscoverBucket(
    @SerialName("title") val title: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("secondary_description") val secondaryDescription: String? = null,
    @SerialName("bucket_type") val bucketType: String? = null,
    @SerialName("display_type") val displayType: String? = null,
    @SerialName("items") var items: MutableList<com.app.tgtg.model.remote.item.response.BasicItem>? = null,
    @SerialName("filler_type") val fillerType: String? = null,
    @SerialName("bucket_title") val bucketTitle: String? = null,
    @SerialName("subtext") val subtext: String? = null,
    @SerialName("spacer") val spacer: String? = null,
    @SerialName("job_context") val jobContext: String? = null,
    @SerialName("job_headline") val jobHeadline: String? = null,
    @SerialName("social_title") val socialTitle: String? = null,
    @SerialName("social_description") val socialDescription: String? = null,
    @SerialName("social_button") val socialButton: String? = null,
    @SerialName("button") val button: String? = null,
    @SerialName("actions") val actions: List<com.app.tgtg.model.remote.discover.response.DiscoverBucket>? = null,
    @SerialName("rating_order") val ratingOrder: com.app.tgtg.model.remote.order.Order? = null,
    @SerialName("donation") val donation: com.app.tgtg.model.remote.item.response.BasicItem? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
) : com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow {

    /** Shows a "new" badge next to the title (set on the client, not sent by the backend). */
    @Transient
    var useTitleNewBadge: Boolean = false

    /** Whether the bucket holds manufacturer items (set on the client for MANUFACTURER buckets). */
    @Transient
    var isManufacturer: Boolean = false
        // Only setIsManufacturer below can assign it, so code outside the class reads the flag but
        // cannot write it.
        private set

    /** Replaces the bucket's items (the favorites bucket after a favorite changed). */
    @JvmName("replaceItems")
    fun setItems(items: MutableList<com.app.tgtg.model.remote.item.response.BasicItem>?) {
        // Assigns the property itself. The @JvmName above gives this method a JVM name apart from
        // the property's generated setter, which has the same signature and would otherwise clash.
        this.items = items
    }

    // This is the only way to set the flag from outside. Because the flag is transient, its value
    // is lost if the bucket is encoded and decoded again.
    fun setIsManufacturer(isManufacturer: Boolean) {
        this.isManufacturer = isManufacturer
    }
}
