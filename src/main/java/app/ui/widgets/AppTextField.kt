/*
 * Wraps Material 3's OutlinedTextField with the app's body style and its border and cursor
 * colours. The caller's slots, keyboard settings and callback pass through unchanged.
 */
package app.ui.widgets

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import app.ui.theme.AppTypography

/** The app's outlined text field in its colours and body text style. */
@Composable
fun AppTextField(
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
) {
    // The field is controlled: it shows text exactly as passed, so onValueChange must feed the new
    // string back into the caller's state, or typed characters vanish. With singleLine true,
    // maxLines is forced to 1 whatever was passed. The focused border and cursor use primary, and
    // the unfocused border uses borderColor.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = AppTypography.body,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = AppColors.primary,
            unfocusedBorderColor = AppColors.borderColor,
            cursorColor = AppColors.primary
        )
    )
}
