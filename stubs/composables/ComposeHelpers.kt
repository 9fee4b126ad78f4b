// Stand-ins for the Compose runtime's composableLambda(composer, key, tracked block) as the app's merged content
// lambdas call it (the stand-in composer keeps no slots, so the block itself is the lambda to run), and for
// material3's Card drawn through the stand-in composer.
package composables

object ComposeHelpers {
    /** Card: the content runs in the card's column, over its shape, colours, elevation and border. */
    @JvmStatic
    fun card(
        modifier: z0.m_2,
        shape: androidx.compose.ui.graphics.Shape,
        colors: androidx.compose.material3.a0_2,
        elevation: androidx.compose.material3.b0_2,
        border: androidx.compose.foundation.BorderStroke?,
        content: Function3<Any?, Any?, Any?, Any?>,
        composer: o0.i_2,
        changed: Int,
        defaults: Int,
    ) {
        content.invoke(CardColumn(modifier), composer, (changed shr 15) and 0x70)
    }

    /** The column scope a card's content runs in. */
    class CardColumn(@JvmField val modifier: z0.m_2)

    @JvmStatic
    fun composableLambda(
        composer: o0.i_2,
        key: Int,
        block: Function3<Any?, Any?, Any?, Any?>,
    ): Function3<Any?, Any?, Any?, Any?> = block
}
