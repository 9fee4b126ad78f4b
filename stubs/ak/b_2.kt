// Stand-in for the minified merged Compose statics of ak.b_2 (ComposableLambdaKt and neighbours); d(content, modifier,
// composer, changed, default) runs a composable content lambda on the composer.
package ak

object b_2 {
    /** Runs [content], a composable taking the composer and the changed flags; other values are ignored. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(content: Any?, modifier: Any?, composer: o0.i_2, changed: Int, default: Int) {
        (content as? Function2<o0.i_2, Int, Unit>)?.invoke(composer, changed)
    }
}
