/*
 * Routes untyped data and an extra argument to a CO2 card, a price card or a Lottie view by an
 * integer type, with an overload that fixes the Lottie case.
 */
package app.order.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.LottieView
import app.components.PriceCard
import app.ui.components.LottieMarkerData
import app.profile.Co2SavedCard
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved

// type: 0 CO2 card, 1 price card, otherwise the Lottie view
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfileDispatchContent(
    modifier: Modifier,
    number: Int,
    data: Any?,
    extra: Any?,
    type: Int,
) {
    // A data value of the wrong class throws ClassCastException at the cast, but the generic parts
    // of these casts are not checked at runtime.
    when (type) {
        0 -> Co2SavedCard(modifier, number, data as ProfilePageCO2Saved, extra as () -> Unit)
        1 -> PriceCard(modifier, number, data as Price, extra as () -> Unit)
        else -> LottieView(modifier, data as String, extra as List<LottieMarkerData>, number)
    }
}

@Composable
fun ProfileDispatchContent(
    modifier: Modifier,
    url: String,
    items: List<LottieMarkerData>,
    number: Int,
) {
    // Any type other than 0 or 1 reaches the Lottie branch; 2 is passed here.
    ProfileDispatchContent(modifier, number, url, items, 2)
}
