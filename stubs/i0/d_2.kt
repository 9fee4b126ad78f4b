// Stand-in for the minified GenericShape (i0.d_2): a shape drawn by its path builder (path, size, layout direction).
package i0

class d_2(@JvmField val builder: Function3<Any?, Any?, Any?, Any?>)
