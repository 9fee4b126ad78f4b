// Text, Card, CardDefaults.cardColors and Tab in the compiled form the app's compiled lambdas call
// (app.invitation.ui.OrderStatusCard, InvitationListContent: the composer, its change flags and the mask of defaulted
// parameters passed in, colours and text units packed in a Long): each runs the served one on that composer.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:JvmName("InvitationCardCalls")

package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Whether bit [index] of the defaulted-parameter mask [defaults] is set. */
private fun defaulted(defaults: Int, index: Int) = defaults and (1 shl index) != 0

/**
 * The changed and changed1 flags are not passed on: the served Text always runs with 0. Each
 * defaulted bit of defaults picks Text's own default over the packed value.
 */
fun Text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
         fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
         lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
         onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
         defaults: Int) {
    val content: @Composable () -> Unit = {
        Text(
            text,
            modifier ?: Modifier,
            color = if (defaulted(defaults, 2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaulted(defaults, 3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (defaulted(defaults, 7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = if (defaulted(defaults, 10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (defaulted(defaults, 11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = defaulted(defaults, 12) || softWrap,
            maxLines = if (defaulted(defaults, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaulted(defaults, 14)) 1 else minLines,
            onTextLayout = onTextLayout,
            style = if (defaulted(defaults, 16) || style == null) LocalTextStyle.current else style,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * The defaults mask is ignored here: a null modifier, shape, colours or elevation falls back to
 * Modifier or CardDefaults, and changed is not passed on.
 */
fun Card(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
         content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) {
    val card: @Composable () -> Unit = {
        Card(
            modifier ?: Modifier,
            shape ?: CardDefaults.shape,
            colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation(),
            border,
        ) { content(this, currentComposer, 0) }
    }
    (card as (Composer, Int) -> Unit)(composer, 0)
}

/** cardColors(containerColor), the content colour and the disabled ones left to their defaults. */
fun CardDefaults.cardColors(containerColor: Color, composer: Composer, changed: Int, defaults: Int): CardColors {
    // changed and defaults are ignored, so containerColor is always used.
    val read: @Composable () -> CardColors = { cardColors(containerColor = containerColor) }
    return (read as (Composer, Int) -> CardColors)(composer, 0)
}

/**
 * changed is ignored. Bit 7 of defaults makes the unselected colour the selected one, as
 * material3's Tab does.
 */
fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: Function2<Composer, Int, Any?>?,
        icon: Function2<Composer, Int, Any?>?, selectedContentColor: Long, unselectedContentColor: Long,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int) {
    val textContent: (@Composable () -> Unit)? = if (text == null) null else { { text(currentComposer, 0) } }
    val iconContent: (@Composable () -> Unit)? = if (icon == null) null else { { icon(currentComposer, 0) } }
    val tab: @Composable () -> Unit = {
        val selectedColor = if (defaulted(defaults, 6)) LocalContentColor.current else Color(selectedContentColor.toULong())
        Tab(
            selected,
            onClick,
            modifier ?: Modifier,
            enabled = defaulted(defaults, 3) || enabled,
            text = textContent,
            icon = iconContent,
            selectedContentColor = selectedColor,
            unselectedContentColor = if (defaulted(defaults, 7)) selectedColor else Color(unselectedContentColor.toULong()),
            interactionSource = interactionSource,
        )
    }
    (tab as (Composer, Int) -> Unit)(composer, 0)
}
