// Plain stand-in for a minified value holder (j9.k_2): a = a value read from a map, b = the range read with it.
package j9

class k_2(@JvmField val a: Int, @JvmField val b: IntRange)
