// Stand-in for a minified static helper class of Play services; n(x) here is a not-null check. R8 merged one of the
// app's composables in as well: d(...) = the card dialog (CardSurfaceContent in a Dialog).
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.components.CardSurfaceContent

object k4_2 {
    @JvmStatic
    fun n(value: Any?) {
        requireNotNull(value)
    }

    /** The card dialog: title, optional subtitle/text/image, a button and an optional trailing text action. */
    @Composable
    @JvmStatic
    fun d(
        titleId: Int,
        subtitleId: Int?,
        annotatedText: AnnotatedString?,
        buttonTextId: Int,
        containerColor: Color,
        onClick: () -> Unit,
        trailingTextId: Int?,
        onTrailingClick: () -> Unit,
        trailingColor: Color,
        trailingTextColor: Color,
        onDismissRequest: () -> Unit,
        properties: DialogProperties,
        imageResId: Int?
    ) {
        val scrollState = rememberScrollState()
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = properties,
            content = CardSurfaceContent(
                scrollState, titleId, subtitleId, annotatedText, imageResId, containerColor, onClick,
                trailingTextId, buttonTextId, trailingColor, onTrailingClick, trailingTextColor
            )
        )
    }
}
