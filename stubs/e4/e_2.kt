// Plain stand-in for a minified androidx.compose.foundation fling calculator (package e4): keeps the friction and density.
package e4

class e_2(@JvmField val a: Float, @JvmField val b: l2.b_2)
