/*
 * Renders the badge info sheet as one scrollable column: a header image, a title of one or more
 * lines, two rows each pairing an image with body text and, in one mode only, a closing button.
 * The caller owns the sheet state and the coroutine scope. The button launches a coroutine in that
 * scope that calls the state's a() and only then calls onDismissRequest. All text and images come
 * from resources, and displayName is formatted into the first body string.
 */
package app.badges2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.f3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTypography
import app.ui.theme.AppColors as ColorPalette
import com.app.tgtg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A bottom sheet composable that displays information about badges.
 *
 * This composable extends ColumnScope to allow items to be laid out in a column layout.
 *
 * @param mod The modifier to be applied to the layout.
 * @param type The mode of the bottom sheet; the action button is only shown for [BadgeSheetMode.DISCOVER].
 * @param displayName The value inserted into the first body text.
 * @param scrim The coroutine scope for launching suspending functions.
 * @param bottomSheetState The current state of the bottom sheet.
 * @param onDismissRequest A lambda function to be called when the bottom sheet is dismissed.
 */
@Composable
fun ColumnScope.BadgesInfoBottomSheet(
    mod: Modifier = Modifier,
    type: BadgeSheetMode,
    displayName: String,
    scrim: CoroutineScope,
    bottomSheetState: f3_2,
    onDismissRequest: () -> Unit
) {
    // Padding comes before verticalScroll in the chain, so it sits outside the scrolling area
    // rather than scrolling with the content. The bottom inset uses the bottom navigation view
    // height dimension instead of a spacing value.
    Column(
        modifier = mod
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dimensionResource(id = R.dimen.spacing_24),
                end = dimensionResource(id = R.dimen.spacing_24),
                bottom = dimensionResource(id = R.dimen.bottom_nav_view_height)
            )
            .verticalScroll(rememberScrollState())
    ) {
        // The image is decorative, so its contentDescription is null and accessibility services
        // skip it. ContentScale.Fit scales it to fit its bounds without cropping.
        Image(
            painter = painterResource(id = R.drawable.gfx_badges_info_bottomsheet_header),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )

        // The header resource is split on newline characters, and each piece is drawn as its own
        // centered Text with the same style. For example, "Ab\nCd" yields two lines, "Ab" and
        // "Cd". A string with no newline yields one line, and a trailing newline adds an empty
        // final Text.
        val header = stringResource(id = R.string.badges_info_bottomsheet_header).split("\n")
        header.forEach { 
            Text(
                text = it,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = ColorPalette.Color02,
                    fontSize = 32.sp,
                    fontFamily = AppTypography.fontFamily
                )
            )
        }

        // The image and the text both use alignByBaseline, so the row lines them up on a shared
        // baseline rather than at the top.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(id = R.dimen.spacing_24))
        ) {
            Image(
                painter = painterResource(id = R.drawable.gfx_badges_info_bottomsheet_body_1),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_16)).alignByBaseline()
            )

            // String.format uses the default locale to fill the resource's placeholder with
            // displayName. If the resource has no placeholder, Java's formatter ignores the extra
            // argument and displayName does not appear.
            Text(
                text = String.format(stringResource(id = R.string.badges_info_bottomsheet_body_1), displayName),
                modifier = Modifier.alignByBaseline(),
                style = AppTypography.bodyStyle.copy(
                    color = ColorPalette.Color15,
                    textAlign = TextAlign.Start
                )
            )
        }

        // This row has the same structure as the first one, but its top padding is 16 instead of
        // 24 and its string takes no format argument.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(id = R.dimen.spacing_16))
        ) {
            Image(
                painter = painterResource(id = R.drawable.gfx_badges_info_bottomsheet_body_2),
                contentDescription = null,
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_16)).alignByBaseline()
            )

            Text(
                text = stringResource(id = R.string.badges_info_bottomsheet_body_2),
                modifier = Modifier.alignByBaseline(),
                style = AppTypography.bodyStyle.copy(
                    color = ColorPalette.Color15,
                    textAlign = TextAlign.Start
                )
            )
        }

        // The button exists only in DISCOVER mode; in every other mode the sheet renders without
        // it.
        if (type == BadgeSheetMode.DISCOVER) {
            Button(
                onClick = {
                    scrim.launch {
                        // Calls run in order inside the launched coroutine: onDismissRequest runs
                        // only after a() returns, and it is skipped if a() throws.
                        bottomSheetState.a()
                        onDismissRequest()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_24)),
                colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.Color02)
            ) {
                // The label reuses the header resource unsplit, so a header with several lines
                // appears here as a single string that still contains its line breaks.
                Text(text = stringResource(id = R.string.badges_info_bottomsheet_header))
            }
        }
    }
}
