package app.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.order.ui.PriceCardContent
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price

/**
 * The profile's money saved card: [PriceCardContent] under its header, with the coin drop animation
 * that the CO2e card also plays; a tap runs [onClick]. [number] is the change mask the callers pass
 * along; it selects nothing here.
 */
@Composable
fun PriceCard(modifier: Modifier, number: Int, price: Price, onClick: () -> Unit) {
    val coinDrop = rememberLottieComposition(LottieCompositionSpec.Asset("coin_drop.json"))
    Card(modifier = modifier.clickable(onClick = onClick)) {
        PriceCardContent(R.string.profile_page_impact_money_card_header, price, coinDrop)
    }
}
