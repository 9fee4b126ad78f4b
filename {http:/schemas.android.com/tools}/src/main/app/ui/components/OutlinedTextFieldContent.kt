package app.ui.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The returned lambda receives the inner text field and places it inside an outlined decoration.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun OutlinedTextFieldContent(
    label: String,
    enabled: Boolean,
    singleLine: Boolean,
    interactionSource: InteractionSource,
    placeholder: (@Composable () -> Unit)?,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    OutlinedTextFieldDefaults.DecorationBox(
        value = label,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = placeholder,
        leadingIcon = leadingContent,
        trailingIcon = trailingContent,
        contentPadding = PaddingValues(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        container = {
            OutlinedTextFieldDefaults.ContainerBox(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = OutlinedTextFieldDefaults.colors()
            )
        }
    )
}
