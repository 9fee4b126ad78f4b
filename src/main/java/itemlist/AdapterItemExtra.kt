package itemlist

/** Row kind of a [ListItem]; ItemAdapter maps each to its own view type. */
enum class AdapterItemExtra {
    LOADING_ITEM,
    BASE_ITEM,
    ITEM_EXTRA_1,
    ITEM_EXTRA_2,
    ITEM_EXTRA_3,
    ITEM_EXTRA_4,
    ITEM_EXTRA_5
}
