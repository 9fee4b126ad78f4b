package app.ui.scroll

/** Size variant of the loyalty card and its stamps; the order matches the cardVariant/variant XML enums. */
enum class CardVariant {
    NORMAL,
    SMALL,
    BANNER,
}
