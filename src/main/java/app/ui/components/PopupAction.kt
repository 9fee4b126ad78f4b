package app.ui.components

/** What a popup button does besides running its action: DEFAULT just closes the popup. */
enum class PopupAction {
    DEFAULT,
}
