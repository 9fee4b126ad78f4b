// Stand-in for foundation's LayoutWeightElement (internal to the served library, so app/session's weight helpers
// take this one): a row or column child's [weight], and whether it [fill]s the space it is given. A modifier chain
// keeps it.
package b0

class LayoutWeightElement(@JvmField val weight: Float, @JvmField val fill: Boolean) : z0.k_2
