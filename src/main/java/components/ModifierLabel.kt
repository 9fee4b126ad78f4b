package components

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A label that acts: a button. */
object ModifierLabel {
    /** A button showing [text] in [colors], which runs [onClick] while [enabled]. */
    @Composable
    fun renderLabel(modifier: Modifier, text: String, colors: q_2, enabled: Boolean, onClick: Function0<*>) {
        Button(onClick = { onClick() }, modifier = modifier, enabled = enabled, colors = colors) { Text(text) }
    }
}
