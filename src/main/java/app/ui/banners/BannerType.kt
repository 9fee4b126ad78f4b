package app.ui.banners

/**
 * The kinds of banner and popup drawn over the main screen. The order is the priority: the
 * dispatcher shows the first queued kind, and a kind is queued at most once.
 */
enum class BannerType {
    CollectionSentBack,
    ReservationChanged,
    ReservationsChanged,
    CollectionTimeChangedSingle,
    CollectionTimesChanged,
    ActiveOrderBannerAndPopup,
    ConfirmEmail,
    VoucherBannerAndPopup,
    FavoriteForSale,
    Manufacturer,
    ManufacturerNewItems,
}
