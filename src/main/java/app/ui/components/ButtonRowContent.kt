/*
 * Captures thirteen dialog and button settings and returns a composable lambda that, when invoked,
 * passes all of them in the same order to k4_2.d; nothing is computed here.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.DialogProperties
import com.google.android.gms.internal.measurement.k4_2

/**
 * Several parameters share a type (Int ids, three Colors, three () -> Unit callbacks), so
 * reordering this list or the callee's would still compile but put values in the wrong slots.
 */
fun ButtonRowContent(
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
): @Composable () -> Unit = {
    k4_2.d(
        titleId,
        subtitleId,
        annotatedText,
        buttonTextId,
        containerColor,
        onClick,
        trailingTextId,
        onTrailingClick,
        trailingColor,
        trailingTextColor,
        onDismissRequest,
        properties,
        imageResId
    )
}
