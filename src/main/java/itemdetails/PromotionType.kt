package itemdetails

/** The kinds of sections of the delivered-products list: in-stock rows first, sold-out rows after. */
enum class PromotionType {
    IN_STOCK,
    SOLD_OUT,
}
