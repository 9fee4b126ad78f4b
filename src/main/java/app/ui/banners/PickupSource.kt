package app.ui.banners

/**
 * Where the user came from when the active-order banner is shown just after a purchase: Parcel
 * for a parcel (manufacturer) purchase, which gets its own breadcrumb text in the popup.
 */
enum class PickupSource {
    Parcel,
}
