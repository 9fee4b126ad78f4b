// Plain stand-in for SubcomposeLayoutState (r1.g1_2), kept with its slot reuse policy.
package r1

class g1_2(@JvmField val a: Any?)
