// Minified Compose UI name (package popup) for app/actions: PopupProperties, the served type (also popup.PopupOptions).
package popup

typealias PopupProperties = androidx.compose.ui.window.PopupProperties
