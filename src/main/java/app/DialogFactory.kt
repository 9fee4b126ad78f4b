package app

import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The sized choice button of the flash-sale screens. */
object DialogFactory {

    /**
     * An outlined button [size] dp tall showing [label]; a tap, while [enabled], hands [text] (the value it stands
     * for) to [onClick].
     */
    @Composable
    fun create(modifier: Modifier, size: Float, text: String, label: String, enabled: Boolean, onClick: (String) -> Unit) {
        OutlinedButton(onClick = { onClick(text) }, modifier = modifier.height(size.dp), enabled = enabled) {
            Text(label)
        }
    }
}
