// Compose UI's node factory and setters as app/ui3's ComposeLambda hands them to the stand-in composer (o0.x_2),
// which builds no node: the factory gives none and each setter has no node to set.
package node

object UiNodeOps {
    @JvmField
    val constructor: () -> Any? = { null }

    @JvmField
    val setMeasurePolicy: (Any?, Any?) -> Unit = { _, _ -> }

    @JvmField
    val setLocalMap: (Any?, Any?) -> Unit = { _, _ -> }

    @JvmField
    val setKeyHash: (Any?, Any?) -> Unit = { _, _ -> }
}
