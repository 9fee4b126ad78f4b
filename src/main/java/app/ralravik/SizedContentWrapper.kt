/*
 * Composable that passes all its arguments to DialogFactory.create and emits nothing else, adding
 * no state or layout.
 */
package app.ralravik

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.DialogFactory

@Composable
fun SizedContentWrapper(
    modifier: Modifier,
    size: Float,
    text: String,
    label: String,
    enabled: Boolean,
    onClick: (String) -> Unit
) {
    DialogFactory.create(modifier, size, text, label, enabled, onClick)
}
