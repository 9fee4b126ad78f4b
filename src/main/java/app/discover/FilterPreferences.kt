package app.discover

import android.os.Parcelable
import app.filters.CollectionTime
import app.filters.DayPreference
import app.filters.DietPreference
import app.filters.FoodTypePreference
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import sorting.SortOption

/**
 * The filters and sorting the user chose for the item lists, with the search text.
 */
@Parcelize
@Serializable
data class FilterPreferences(
    var isEnabled: Boolean = true,
    var days: ArrayList<DayPreference> = arrayListOf(),
    var collectionTime: CollectionTime = CollectionTime(),
    var foodTypes: ArrayList<FoodTypePreference> = arrayListOf(),
    var tags: ArrayList<DietPreference> = arrayListOf(),
    var label: String? = null,
    var sortOption: SortOption = SortOption.RELEVANCE,
    var showNotifyMeStores: Boolean = false,
    /** The sorting direction: true for descending. */
    var sortOrder: Boolean = false,
    var query: String? = null,
) : Parcelable {

    @IgnoredOnParcel
    val collectionDays: ArrayList<DayPreference> get() = days

    @IgnoredOnParcel
    val dietPreferences: ArrayList<DietPreference> get() = tags

    @IgnoredOnParcel
    val selectedDietTypes: ArrayList<DietPreference> get() = tags

    @IgnoredOnParcel
    val selectedCategories: ArrayList<FoodTypePreference> get() = foodTypes

    @IgnoredOnParcel
    val timeFilter: CollectionTime get() = collectionTime

    /** Sold-out stores are hidden unless the user asked to see them to be notified. */
    @IgnoredOnParcel
    var hideSoldOut: Boolean
        get() = !showNotifyMeStores
        set(value) { showNotifyMeStores = !value }

    @IgnoredOnParcel
    var sortingPreference: SortOption
        get() = sortOption
        set(value) { sortOption = value }

    @IgnoredOnParcel
    var sortingDirection: Boolean
        get() = sortOrder
        set(value) { sortOrder = value }

    fun hasSearch(): Boolean = !query.isNullOrEmpty()

    /** True when any filter narrows the lists (days, time, food types, diets or shown sold-out stores). */
    /** Whether any filter narrows the lists ([hasFilter]). */
    val isFiltered: Boolean get() = hasFilter()

    fun hasFilter(): Boolean =
        days.isNotEmpty() || collectionTime.hasValue() || foodTypes.isNotEmpty() || tags.isNotEmpty() || showNotifyMeStores

    /** The filter sheet's filters narrow the lists (the map's empty state then names the filters). */
    fun isPrimaryActive(): Boolean = hasFilter()

    /** A search phrase narrows the lists. */
    fun isSecondaryActive(): Boolean = hasSearch()
}
