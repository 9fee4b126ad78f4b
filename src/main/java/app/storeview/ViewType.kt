package app.storeview

/** The row kinds of the store preview list; the ordinal is the adapter's view type. */
enum class ViewType {
    TYPE_FLASH_SALES,
    TYPE_MAGIC_BAG,
}
