package app.bindings

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.demographics.ui.DemographicsButtonContent
import orderui.OrderComposables.runComposable

/** The demographics questions' text button: skip while [showSkip], continue otherwise; a tap runs [onClick]. */
object ViewBindings {
    @Composable
    @JvmStatic
    fun Content(modifier: Modifier, showSkip: Boolean, onClick: () -> Unit) {
        TextButton(onClick = onClick, modifier = modifier) { DemographicsButtonContent(showSkip) }
    }

    /** [Content] run on [composer], as its restart lambda calls it. */
    @JvmStatic
    fun Content(modifier: Modifier, showSkip: Boolean, onClick: () -> Unit, composer: Composer?, changed: Int, default: Int) =
        runComposable(composer!!, changed) { Content(modifier, showSkip, onClick) }
}
