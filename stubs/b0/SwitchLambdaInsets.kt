// Stand-ins for the minified window insets pieces y.SwitchLambda kind 17 reads on the stand-in composer: s1_2 =
// WindowInsetsHolder (u its companion, read before the holder is used), SwitchLambdaImeInsets = the holder as
// WindowInsets.ime gives it, c the IME's insets. The stand-in composer has no window, so no keyboard covers the page.
package b0

import androidx.compose.foundation.layout.WindowInsets

object s1_2 {
    @JvmField
    val u = this
}

class SwitchLambdaImeInsets {
    @JvmField
    val c: WindowInsets = WindowInsets(0, 0, 0, 0)
}
