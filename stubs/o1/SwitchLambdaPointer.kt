// Minified androidx.compose.ui.input.pointer.PointerInputChange (o1.u): the real class.
package o1

typealias u = androidx.compose.ui.input.pointer.PointerInputChange
