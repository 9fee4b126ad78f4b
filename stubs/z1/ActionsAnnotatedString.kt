// Minified androidx.compose.ui.text name (package z1) for app/actions: e_2 = AnnotatedString, the real one.
package z1

typealias e_2 = androidx.compose.ui.text.AnnotatedString
