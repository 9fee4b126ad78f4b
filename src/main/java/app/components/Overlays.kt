package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Overlays laid over a whole screen. */
object Overlays {
    /** A scrim filling the screen, drawn and tapped as [modifier] says; run on [composer]. */
    @JvmStatic
    fun Scrim(modifier: Modifier, composer: Composer, changed: Int) =
        orderui.OrderComposables.runComposable(composer, changed) { Box(modifier.fillMaxSize()) }
}
