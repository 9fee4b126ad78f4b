/*
 * Draws a centred card with a title, a Lottie animation carrying four named markers, and a
 * headline and caption beneath it. Each marker holds a Co2SavedRowAction that writes one CO2
 * savings figure into mainDescription and its label into subTitle. Those two states belong to the
 * caller, and the Text calls below read their .value, so they recompose whenever an action writes
 * to them. When the saved data is null, only the title is drawn.
 */
package app.order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.components.LottieView
import app.ui.components.LottieMarkerData
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.app.tgtg.R
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved

/**
 * Declared on ColumnScope but lays out its own Column inside the caller's one; pageTitle is a
 * string resource id.
 */
@Composable
fun ColumnScope.Co2SavedCardContent(
    pageTitle: Int,
    profilePageCO2Saved: ProfilePageCO2Saved?,
    mainDescription: MutableState<String>,
    subTitle: MutableState<String>,
    titleElectricity: String,
    titleCharge: String,
    titleCoffee: String,
    titleHotShower: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(pageTitle),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_16))
                .fillMaxWidth(),
            style = AppTypography.title.copy(color = AppColors.text, textAlign = TextAlign.Center),
        )
        // Everything below the title depends on the CO2 data, so a null value leaves a title-only
        // card.
        profilePageCO2Saved?.let { saved ->
            val electricityAction = remember(mainDescription, saved, subTitle, titleElectricity) {
                // The last argument picks the figure the action shows: 0 electricity, 1 phone
                // charges, 2 coffee cups and 3 hot shower.
                Co2SavedRowAction(saved, titleElectricity, mainDescription, subTitle, 0)
            }
            val chargeAction = remember(mainDescription, saved, subTitle, titleCharge) {
                Co2SavedRowAction(saved, titleCharge, mainDescription, subTitle, 1)
            }
            val coffeeAction = remember(mainDescription, saved, subTitle, titleCoffee) {
                Co2SavedRowAction(saved, titleCoffee, mainDescription, subTitle, 2)
            }
            val hotShowerAction = remember(mainDescription, saved, subTitle, titleHotShower) {
                Co2SavedRowAction(saved, titleHotShower, mainDescription, subTitle, 3)
            }
            // Each LottieMarkerData pairs a marker name with its action; when that action runs is
            // up to LottieView.
            LottieView(
                url = "coin_drop.json",
                items = listOf(
                    LottieMarkerData("electricity", electricityAction, null),
                    LottieMarkerData("charges", chargeAction, null),
                    LottieMarkerData("coffee", coffeeAction, null),
                    LottieMarkerData("shower", hotShowerAction, null),
                ),
                number = 0,
            )
            // Shows whatever the caller seeded or the last action wrote; there is no bottom
            // padding, so it sits tight against the caption below.
            Text(
                text = mainDescription.value,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                    )
                    .fillMaxWidth(),
                style = AppTypography.display.copy(color = AppColors.text, textAlign = TextAlign.Center),
            )
            // Caption holding the label of the last figure chosen; its missing top padding mirrors
            // the headline above.
            Text(
                text = subTitle.value,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16),
                    )
                    .fillMaxWidth(),
                style = AppTypography.body.copy(color = AppColors.text, textAlign = TextAlign.Center),
            )
        }
    }
}
