// Minified names of Compose UI's PopupPositionProvider (popup.PositionProvider) and PopupProperties
// (popup.PopupOptions): the served types.
package popup

typealias PositionProvider = androidx.compose.ui.window.PopupPositionProvider

typealias PopupOptions = androidx.compose.ui.window.PopupProperties
