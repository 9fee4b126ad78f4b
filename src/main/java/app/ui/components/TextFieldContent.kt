/*
 * Captures the settings of a text field and returns a composable lambda that passes them unchanged
 * to AppTextField.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.widgets.AppTextField

/**
 * Arguments go to AppTextField by position. The three icon and placeholder slots share one type,
 * and singleLine and enabled are both Boolean, so reordering either signature would compile but
 * swap them.
 */
fun TextFieldContent(
    modifier: Modifier,
    text: String,
    singleLine: Boolean,
    enabled: Boolean,
    maxLines: Int,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit
): @Composable () -> Unit = {
    AppTextField(
        modifier,
        text,
        singleLine,
        enabled,
        maxLines,
        leadingIcon,
        trailingIcon,
        placeholder,
        keyboardOptions,
        keyboardActions,
        onValueChange
    )
}
