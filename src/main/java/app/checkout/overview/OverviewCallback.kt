package app.checkout.overview

/**
 * The type of ManufacturerDetailsCallback, which keeps the delivered product's screen, product and description
 * view for the description's expansion; nothing calls a member of it (DescriptionExpandCallback is that step).
 */
interface OverviewCallback
