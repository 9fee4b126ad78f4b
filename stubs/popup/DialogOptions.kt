// The minified name of Compose UI's DialogProperties (popup.DialogOptions): the served class.
package popup

typealias DialogOptions = androidx.compose.ui.window.DialogProperties
