package itemdetails

/** A section (title row) of the delivered-products list, of one [PromotionType]. */
class PromotionSection(val type: PromotionType)
