// Minified androidx.compose.ui.platform.UriHandler under its minified name: the real type.
package androidx.compose.ui.platform

typealias h2_2 = UriHandler
