// Plain stand-in for the minified OnSizeChangedModifier element (r1.t0_2): a = the block told the new size.
package r1

class t0_2(@JvmField val a: Function1<*, *>) : z0.k_2
