// Plain stand-in for an R8-merged static helper class (package jd): C(anchor, target, margin, mask) = linkTo of a
// vertical anchor, D the same for a horizontal one; R(result) = throwOnFailure for sn.ActionsSuspendLambda's results.
package jd

object d0_2 {
    @JvmStatic
    fun C(anchor: p2.Anchor, target: p2.Anchor, margin: Float, mask: Int) {
        anchor.link = target
        anchor.margin = margin
    }

    @JvmStatic
    fun D(anchor: p2.Anchor, target: p2.Anchor, margin: Float, mask: Int) {
        anchor.link = target
        anchor.margin = margin
    }

    /** throwOnFailure: a failed result, as sn.ActionsSuspendLambda hands it on (a boxed Result), is thrown. */
    @JvmStatic
    fun R(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
