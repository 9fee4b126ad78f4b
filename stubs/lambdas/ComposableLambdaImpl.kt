// Stand-in for the Compose runtime's ComposableLambdaImpl as the app's restart lambdas invoke it with five arguments,
// the composer and the changed flags: it runs the block it holds.
package lambdas

class ComposableLambdaImpl(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, composer: o0.i_2, changed: Int): Any? =
        (block as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5, composer, changed)
}
