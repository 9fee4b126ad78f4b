/*
 * Builds a card body as a ColumnScope lambda: a centered, vertically scrolling column with a
 * title, an optional subtitle, optional styled text, an optional image, a full-width button and an
 * optional clickable trailing bar. Each optional part is skipped when its argument is null. The
 * caller creates and keeps the ScrollState, and CardSurfaceContent passes the returned lambda to a
 * Material Card as its content.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography as TextStylePresets

/**
 * Nothing renders until a ColumnScope slot invokes the returned lambda. Because the caller owns
 * scrollState, the scroll position lasts beyond this lambda and can be read or reset from outside.
 */
fun CardContent(
    scrollState: ScrollState,
    titleId: Int,
    subtitleId: Int?,
    annotatedText: AnnotatedString?,
    imageResId: Int?,
    containerColor: Color,
    onClick: () -> Unit,
    trailingTextId: Int?,
    buttonTextId: Int,
    trailingColor: Color,
    onTrailingClick: () -> Unit,
    trailingTextColor: Color
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(titleId),
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStylePresets.title
        )
        // Subtitle and annotatedText are independent. If both are given, both show, subtitle first
        // and in the same body style. If neither is given, the image or button comes straight
        // after the title.
        subtitleId?.let {
            Text(
                text = stringResource(it),
                textAlign = TextAlign.Center,
                style = TextStylePresets.body
            )
        }
        annotatedText?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = TextStylePresets.body
            )
        }
        // The image and its two spacers appear together or not at all, with 16dp above and 15dp
        // below. A null contentDescription makes accessibility services treat the image as
        // decorative.
        imageResId?.let {
            Spacer(Modifier.height(16.dp))
            Image(painter = painterResource(it), contentDescription = null)
            Spacer(Modifier.height(15.dp))
        }
        // The 16dp padding on every side lies outside the 44dp minimum height.
        // RoundedCornerShape(20) is a percentage of the shorter side, so a 44dp-tall button gets
        // corners of 44 × 0.2 = 8.8dp.
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(16.dp)
                .defaultMinSize(minHeight = 44.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(containerColor = containerColor)
        ) {
            Text(text = stringResource(buttonTextId))
        }
        // The trailing bar exists only when trailingTextId is non-null. Padding comes before
        // background and clickable, so the bottom 16dp gap is neither colored nor tappable. The
        // click wrapper is remembered with onTrailingClick as its key, so it is rebuilt only when
        // that callback changes.
        trailingTextId?.let {
            Box(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .defaultMinSize(minHeight = 44.dp)
                    .fillMaxWidth()
                    .background(trailingColor)
                    .clickable(onClick = remember(onTrailingClick) { { onTrailingClick() } })
                    .align(Alignment.CenterHorizontally)
            ) {
                Text(
                    text = stringResource(it),
                    modifier = Modifier.align(Alignment.Center),
                    color = trailingTextColor
                )
            }
        }
    }
}
