// Plain stand-in for the minified LazyLayoutMeasureScopeImpl (e0.u): a lazy layout's item content factory (a) and the
// subcompose scope it measures in (b), handed to the layout's measure policy.
package e0

class u(@JvmField val a: o_2, @JvmField val b: r1.h1_2)
