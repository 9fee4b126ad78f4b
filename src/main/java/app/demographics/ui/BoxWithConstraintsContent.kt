/*
 * Draws a progress bar pinned to the start edge of its constrained box. Its width animates toward
 * a share of maxWidth set by the pager's current page, or toward the full width when isExpanded is
 * true.
 */
package app.demographics.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors as ColorPalette

/**
 * Progress line whose animated width follows the current pager page and fills the whole width once expanded.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxWithConstraintsScope.BoxWithConstraintsContent(
    isExpanded: MutableState<Boolean>,
    pagerState: PagerState,
    pageCount: Int
) {
    val progress = Modifier.align(Alignment.CenterStart)
    // The share is (currentPage + 1) / (pageCount + 1), so it stays below 1 until expanded. For
    // example, with a pageCount of 3, page 0 gives 1/4 of maxWidth and page 2 gives 3/4.
    // animateDpAsState eases between successive targets.
    val progressWidth = progress.width(
        animateDpAsState(
            maxWidth * (if (isExpanded.value) 1f else {
                (pagerState.currentPage.toFloat() + 1) / (pageCount + 1)
            }),
            label = ""
        ).value
    )
    // The bar takes the full constrained height of the parent box.
    val progressHeight = progressWidth.height(maxHeight)
    // Only the end corners are rounded, by 2dp, while the bar is partial. Once expanded they
    // become square so the bar meets the far edge flush.
    Box(
        modifier = progressHeight.background(
            ColorPalette.progressFill,
            RoundedCornerShape(
                topEnd = if (isExpanded.value) 0.dp else 2.dp,
                bottomEnd = if (isExpanded.value) 0.dp else 2.dp
            )
        )
    )
}
