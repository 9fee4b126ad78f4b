// Plain stand-ins for minified androidx.compose.material3 card types: a0_2 = CardColors (container and content colours,
// enabled and disabled, as packed Compose colours), b0_2 = CardElevation (default and pressed, in dp). They keep values.
package androidx.compose.material3

class a0_2(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
)

class b0_2(@JvmField val defaultElevation: Float, @JvmField val pressedElevation: Float)
