package label

/** Labels drawn through the composer the merged lambdas pass on. */
object ModifierLabel {
    /** One label a store of [stores], each as its own line of text. */
    @JvmStatic
    fun Labels(stores: List<Any?>, composer: o0.i_2?, changed: Int) {
        val target = composer ?: return
        for (store in stores) {
            androidx.compose.material3.p5_2.b(store?.toString().orEmpty(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, null, target, 0, 0, 65534)
        }
    }
}
