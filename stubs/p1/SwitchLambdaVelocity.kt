// Minified androidx.compose.ui.input.pointer.util.VelocityTracker (p1.d_2): the real class.
package p1

typealias d_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
