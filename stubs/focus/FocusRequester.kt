// The decompiled code's name for Compose UI's FocusRequester: the real one.
package focus

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
