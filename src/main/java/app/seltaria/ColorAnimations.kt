package app.seltaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * animateColorAsState in the compiled form the flash-sale lambdas call: the packed colour [targetValue], Compose's
 * default spring (the spec is null), run on [composer].
 */
fun animateColorAsState(targetValue: Long, animationSpec: Any?, label: String, composer: Composer, changed: Int, defaults: Int): State<Color> {
    val block: @Composable () -> State<Color> = {
        androidx.compose.animation.animateColorAsState(Color(targetValue.toULong()), label = label)
    }
    // A compiled composable lambda takes the composer and its change flags as plain arguments
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> State<Color>)(composer, 0)
}
