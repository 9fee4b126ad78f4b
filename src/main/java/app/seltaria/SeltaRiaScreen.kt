/*
 * Builds a detail screen for a SeltaRiaItem with a header that shrinks as the content below it
 * scrolls, a countdown to the end of the pickup interval, a reserve button and a one-time tooltip
 * overlay. Scroll position feeds the saved CollapsingHeaderState, whose offset sets both the
 * header height and its collapse progress on each recomposition. A LaunchedEffect runs the
 * countdown and, once it ends, turns off the flag that enables the reserve button. Whether the
 * tooltip was already dismissed is kept in user preferences under a key prefixed by the current
 * user id, which dismissTooltip writes.
 */
package app.seltaria

import app.session.h_2
import address.AddressRow
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.AllergyInfoButton
import buttons.StateButton
import collapsing.CollapsingHeaderState
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.google.android.gms.internal.measurement.k4_2
import dates.toEpochMillis
import header.FlashSalesImageHeader
import header.RatingRow
import info.InfoRow
import app.navigation.x0_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import overlay.SoldOutOverlay
import app.AppPreferences

/**
 * Header height bounds in dp; they are turned into a pixel IntRange with the current density
 * before being handed to CollapsingHeaderState.
 */
val expandedHeight: Dp = 220.dp
val collapsedHeight: Dp = 80.dp

@Composable
fun showSeltaRiaItem(
    item: SeltaRiaItem,
    showNewBadge: Boolean,
    showSoldOut: Boolean,
    margins: x0_2,
    onFavoritesClick: () -> Unit,
    startReserve: (payload: com.app.tgtg.model.remote.item.response.BasicItem) -> Unit,
    goToStoreView: () -> Unit,
    showAllergyInfo: () -> Unit,
    trackEvent: (Any?, Any?) -> Unit,
    trackOnClick: (payload: Any?) -> Unit,
    onBackPressed: () -> Unit,
    trackOnClickExpandBanner: (Any?, Any?) -> Unit
) {
    val scrollState = rememberScrollState()
    val topPaddingPx = remember { mutableIntStateOf(0) }
    val bottomPaddingPx = remember { mutableIntStateOf(0) }

    val density = LocalDensity.current
    val heightRange = with(density) { IntRange(collapsedHeight.roundToPx(), expandedHeight.roundToPx()) }

    // Saved with its Saver so the header state survives configuration changes; heightRange is only
    // used when the state is first created.
    val collapsingState = rememberSaveable(saver = CollapsingHeaderState.Saver) {
        CollapsingHeaderState(heightRange)
    }
    // The header collapses by as much as the content below it has been scrolled
    collapsingState.offset.intValue = scrollState.value

    val showTooltip = remember { mutableStateOf(false) }
    val timeLeft = remember { mutableStateOf("") }
    val isScreenOnWhiteBackground = remember { mutableStateOf(true) }

    // Null when the item has no pickup interval end, in which case no countdown runs, timeLeft
    // stays at its initial value and the reserve button stays enabled.
    val itemActionsEndTime = item.pickupInterval?.intervalEnd?.let {
        it.toEpochMillis()
    }

    val simpleMinuteCurrentTime = System.currentTimeMillis()

    // Keyed on item, so the countdown restarts only when the item changes, starting from the time
    // read in the composition that launched it.
    LaunchedEffect(item) {
        if (itemActionsEndTime != null) {
            // Runs as a child coroutine so the tooltip flag below is set right away instead of
            // after the countdown ends.
            launch {
                // The remaining time is counted down by 1000 ms per tick rather than re-reading
                // the clock; for example 90,500 ms shows 90 seconds first, then 89, and so on, and
                // leaves the loop after 91 ticks.
                var remaining = itemActionsEndTime - simpleMinuteCurrentTime
                while (remaining > 0) {
                    timeLeft.value = DateUtils.formatElapsedTime(remaining / 1000)
                    delay(1000)
                    remaining -= 1000
                }
                // Once time runs out this flag goes false, which disables StateButton and is also
                // passed to the header.
                isScreenOnWhiteBackground.value = false
            }
        }
        showTooltip.value = true
    }

    Box(modifier = Modifier.padding(bottom = k4_2.H(bottomPaddingPx.intValue))) {
        Column(modifier = Modifier.fillMaxSize()) {
            val maxHeight = collapsingState.maxHeight.toFloat()
            // The header is maxHeight minus the scroll offset, clamped to the collapsed minimum;
            // with a 440 px max, a 100 px scroll gives a 340 px header, and any scroll past max
            // minus min keeps it at min.
            val headerModifier = Modifier
                .fillMaxWidth()
                .height(
                    k4_2.G(
                        (maxHeight - collapsingState.offset.intValue)
                            .coerceIn(collapsingState.minHeight.toFloat(), maxHeight)
                    )
                )
            val headerTopPadding = k4_2.H(topPaddingPx.intValue)
            // 1 when fully expanded, 0 when fully collapsed
            val collapseProgress = 1 - (collapsingState.maxHeight -
                    (maxHeight - collapsingState.offset.intValue)
                        .coerceIn(collapsingState.minHeight.toFloat(), maxHeight)) / collapsingState.collapseRange

            FlashSalesImageHeader(
                headerModifier,
                isScreenOnWhiteBackground.value,
                headerTopPadding,
                collapseProgress,
                item,
                showNewBadge,
                timeLeft.value,
                {
                    // The favorite callback runs before its tracking event.
                    onFavoritesClick()
                    trackOnClick("favorite")
                },
                { onBackPressed() },
                trackOnClickExpandBanner
            )

            Column(
                modifier = h_2.z(Modifier.fillMaxWidth())
                    .verticalScroll(scrollState)
            ) {
                // Falls back to an empty street so AddressRow is still shown when the item has no
                // pickup address.
                val streetAddress = item.pickupLocation?.address?.streetAddress ?: ""
                AddressRow(streetAddress) {
                    trackOnClick("store")
                    goToStoreView()
                }
                RatingRow(item = item)
                AllergyInfoButton { showAllergyInfo() }
                InfoRow(item = item)
            }

            StateButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .composed { navigationBarsPadding() },
                enabled = isScreenOnWhiteBackground.value,
                onClick = { startReserve(item) }
            )
        }

        val sharedPrefs = AppPreferences.usersettings

        // currentUserId is loaded lazily from settings so the per-user preference key below can be
        // built.
        if (AppPreferences.currentUserId == null) {
            AppPreferences.currentUserId = AppPreferences.settings.getString(
                "currentUserId",
                null
            )
        }

        // The tooltip is only offered until the current user has dismissed it once
        val isFirstTimeTooltipSeen =
            sharedPrefs.getBoolean(AppPreferences.currentUserId + "isSeltaRiaTooltipShown", false)

        // This preference read is not observed by Compose; after a dismissal the overlay hides
        // because showTooltip goes false and the fade-out runs.
        if (!isFirstTimeTooltipSeen) {
            AnimatedVisibility(
                visible = showTooltip.value,
                enter = fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 500)),
                exit = fadeOut(animationSpec = tween(durationMillis = 500))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable {
                            dismissTooltip(showTooltip)
                            trackOnClickExpandBanner(item, timeLeft.value)
                        }
                )
            }
        }

        // Drawn last in the Box, so it sits above the content and the tooltip overlay.
        if (showSoldOut) {
            SoldOutOverlay()
        }
    }
}

/**
 * Hides the overlay at once through the shared state, then stores the per-user dismissal flag so
 * later compositions skip the tooltip.
 */
fun dismissTooltip(isVisible: MutableState<Boolean>) {
    isVisible.value = false
    val sharedPrefs = AppPreferences.usersettings
    val editor = sharedPrefs.edit()

    if (AppPreferences.currentUserId == null) {
        AppPreferences.currentUserId = AppPreferences.settings.getString(
            "currentUserId",
            null
        )
    }
    // apply writes the preference asynchronously, so the overlay does not wait for the disk write
    // to finish.
    editor.putBoolean(AppPreferences.currentUserId + "isSeltaRiaTooltipShown", true)
        .apply()
}
