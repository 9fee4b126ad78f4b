package app.ui.scroll

/** Size variant of the loyalty card and its stamps; the order matches the cardVariant/variant XML enums. */
/**
 * Size variants of the loyalty card and its stamps; the order matches the cardVariant and variant
 * XML enums (normal 0, small 1, banner 2), which are read as ordinals.
 */
enum class CardVariant {
    NORMAL,
    SMALL,
    BANNER,
}
