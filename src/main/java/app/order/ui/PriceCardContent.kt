/*
 * Draws a centred card with a title and, when a price is given, a Lottie animation above the price
 * amount and its currency. The caller loads the animation and passes it in as a
 * LottieCompositionResult, so this composable only reads its current value. The layout matches the
 * CO2 card: a display-style headline and a body-style caption, each padded on three sides so the
 * two sit close together.
 */
package app.order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price

/**
 * pageTitle is a string resource id, and itemDownLoad may still be loading when this first
 * composes.
 */
@Composable
fun ColumnScope.PriceCardContent(
    pageTitle: Int,
    price: Price?,
    itemDownLoad: LottieCompositionResult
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
        // With a null price only the title is drawn and the animation is skipped.
        price?.let {
            // value stays null until the composition has loaded, and LottieAnimation accepts a
            // nullable composition, so this spot can start empty and fill in on a later
            // recomposition.
            LottieAnimation(
                itemDownLoad.value
            )
            // toInt drops the fraction, so an amount of 4.99 is shown as 4.
            Text(
                text = it.value.toInt().toString(),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                    )
                    .fillMaxWidth(),
                style = AppTypography.display.copy(color = AppColors.text, textAlign = TextAlign.Center),
            )
            // A null currency shows as an empty caption line.
            Text(
                text = it.currency.orEmpty(),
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
