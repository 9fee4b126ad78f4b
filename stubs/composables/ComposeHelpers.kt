// Stand-in for the Compose runtime's composableLambda(composer, key, tracked block) as the app's merged content
// lambdas call it: the stand-in composer keeps no slots, so the block itself is the lambda to run.
package composables

object ComposeHelpers {
    @JvmStatic
    fun composableLambda(
        composer: o0.i_2,
        key: Int,
        block: Function3<Any?, Any?, Any?, Any?>,
    ): Function3<Any?, Any?, Any?, Any?> = block
}
