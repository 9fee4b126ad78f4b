// Minified androidx.compose.ui.input.pointer names (package o1) for app/actions: z_2 = PointerInputScope, the real one.
package o1

typealias z_2 = androidx.compose.ui.input.pointer.PointerInputScope
