package app.quarario.coroutines

/**
 * Which order popup the main screen should open on arrival, sent in the "popupFromOrder" extra.
 * NONE sends no extra at all.
 */
enum class PopupType {
    NONE,
}
