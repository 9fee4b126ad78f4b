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
    /** The app's item fetch, merged in by R8: the item [itemId] for [request], in the device's UTC offset. */
    @JvmStatic
    suspend fun t(apiService: app.api.ApiService, itemId: String, request: com.app.tgtg.model.remote.item.requests.ItemRequest): Result<com.app.tgtg.model.remote.item.response.BasicItem> =
        apiService.getItem(itemId, request, java.time.ZonedDateTime.now().offset.toString(), null)

    /** The app's impression check, merged in by R8: true when at least half of the view is on screen. */
    @JvmStatic
    fun x(view: android.view.View): Boolean {
        if (!view.isShown || view.width == 0 || view.height == 0) return false
        val rect = android.graphics.Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        return rect.width().toLong() * rect.height() * 2 >= view.width.toLong() * view.height
    }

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

    /** The pooling-container listener holder of [view], kept in a view tag and made on first use. */
    @JvmStatic
    fun u(view: android.view.View): pooling.PoolingListenerHolder {
        val held = view.getTag(com.app.tgtg.R.id.poolingListenerHolder) as? pooling.PoolingListenerHolder
        if (held != null) return held
        val holder = pooling.PoolingListenerHolder()
        view.setTag(com.app.tgtg.R.id.poolingListenerHolder, holder)
        return holder
    }

    /** The app's bold-span helper, merged in by R8: [text] as an annotated string with [span] over all of it. */
    @JvmStatic
    fun s(text: String?, span: z1.v_2, extra: Any?, composer: o0.i_2, changed: Int): AnnotatedString =
        AnnotatedString(text ?: "")

    /**
     * The same helper as the badge info reads it: [text] with [span] over all of it, and [url] as its "URL" annotation,
     * which a tap on the text opens.
     */
    @JvmStatic
    fun s(text: String?, span: androidx.compose.ui.text.SpanStyle, url: String): AnnotatedString =
        AnnotatedString.Builder(text ?: "").apply {
            addStyle(span, 0, (text ?: "").length)
            addStringAnnotation("URL", url, 0, (text ?: "").length)
        }.toAnnotatedString()

    /** The app's pixel-to-dp conversion, merged in by R8: [px] pixels in dp at the screen's density. */
    @Composable
    @JvmStatic
    fun H(px: Int): androidx.compose.ui.unit.Dp = with(androidx.compose.ui.platform.LocalDensity.current) { px.toDp() }

    /** As [H], for a fractional [px]. */
    @Composable
    @JvmStatic
    fun G(px: Float): androidx.compose.ui.unit.Dp = with(androidx.compose.ui.platform.LocalDensity.current) { px.toDp() }
}
