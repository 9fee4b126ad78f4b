// Minified androidx.compose.ui.layout.SubcomposeMeasureScope (r1.h1_2): the real interface.
package r1

typealias h1_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
