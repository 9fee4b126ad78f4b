/*
 * Encodes the body of a paged item list query: where to search, how far to look, which page to
 * return and what the user filtered on. The Builder gathers values through setters in any order.
 * build() then flattens a FilterPreferences object into the request's fields, turning enum values
 * into their names. Any field the Builder never receives stays null.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListItemRequest(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("origin") val origin: com.app.tgtg.model.remote.item.LatLngInfo? = null,
    @SerialName("radius") val radius: Double? = null,
    @SerialName("page_size") val pageSize: Int? = null,
    @SerialName("page") val page: Int? = null,
    @SerialName("favorites_only") val favoritesOnly: Boolean? = null,
    @SerialName("with_stock_only") val withStockOnly: Boolean? = null,
    @SerialName("item_categories") val itemCategories: List<String>? = null,
    @SerialName("diet_categories") val dietCategories: List<String>? = null,
    @SerialName("pickup_days") val pickupDays: List<String>? = null,
    @SerialName("pickup_interval") val pickupInterval: String? = null,
    @SerialName("search_phrase") val searchPhrase: String? = null,
    @SerialName("sort_option") val sortOption: String? = null,
    @SerialName("sort_descending") val sortDescending: Boolean? = null,
    @SerialName("expand_radius_if_not_enough_items") val expandRadiusIfNotEnoughItems: Boolean? = null,
) {

    /**
     * Builds a request step by step: the user, the centre and radius, the page and its size, and
     * the filters' food types, diets, days, collection time, search text and sorting.
     */
    class Builder {
        /**
         * All builder state starts as null, and build() passes these through unchanged.
         */
        private var userId: String? = null
        private var origin: com.app.tgtg.model.remote.item.LatLngInfo? = null
        private var radius: Double? = null
        private var page: Int? = null
        private var pageSize: Int? = null
        /**
         * The whole filter object is kept and read only in build(), so setFilter(null) clears
         * every filter-derived field at once.
         */
        private var filters: app.discover.FilterPreferences? = null
        private var expandRadiusIfNotEnoughItems: Boolean? = null

        /**
         * Each setter returns the Builder through apply, so calls can chain; calling a setter
         * twice keeps the last value.
         */
        fun setUserId(userId: String) = apply { this.userId = userId }
        fun setLocation(origin: com.app.tgtg.model.remote.item.LatLngInfo) = apply { this.origin = origin }
        fun setRadius(radius: Double) = apply { this.radius = radius }
        fun setPage(page: Int) = apply { this.page = page }
        fun setPageSize(pageSize: Int) = apply { this.pageSize = pageSize }
        fun setFilter(filters: app.discover.FilterPreferences?) = apply { this.filters = filters }
        /** Asks for items beyond the radius too when too few lie within it (the answer's itemsExpandedRadius). */
        fun setExpandRadiusIfNotEnoughItems(expand: Boolean) = apply { this.expandRadiusIfNotEnoughItems = expand }

        /**
         * takeIf turns empty lists and a blank query into null. For example, choosing no food
         * types sends null rather than an empty list. collectionTime is sent as its toString()
         * only when hasValue() is true. hideSoldOut fills withStockOnly and sortOrder fills
         * sortDescending.
         */
        fun build() = ListItemRequest(
            userId = userId,
            origin = origin,
            radius = radius,
            pageSize = pageSize,
            page = page,
            withStockOnly = filters?.hideSoldOut,
            itemCategories = filters?.foodTypes?.map { it.name }?.takeIf { it.isNotEmpty() },
            dietCategories = filters?.tags?.map { it.name }?.takeIf { it.isNotEmpty() },
            pickupDays = filters?.days?.map { it.name }?.takeIf { it.isNotEmpty() },
            pickupInterval = filters?.collectionTime?.takeIf { it.hasValue() }?.toString(),
            searchPhrase = filters?.query?.takeIf { it.isNotBlank() },
            sortOption = filters?.sortOption?.name,
            sortDescending = filters?.sortOrder,
            expandRadiusIfNotEnoughItems = expandRadiusIfNotEnoughItems,
        )
    }
}
