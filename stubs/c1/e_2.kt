// Stand-in for the minified name (package c1) of Compose's keyboard controller, which the rating questions' next
// click takes: the real androidx.compose.ui.platform.SoftwareKeyboardController.
package c1

typealias e_2 = androidx.compose.ui.platform.SoftwareKeyboardController
