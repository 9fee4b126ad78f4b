package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.order.ui.Co2SavedCardContent
import com.app.tgtg.R
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved

/**
 * The profile's CO2e avoided card: [Co2SavedCardContent] under its header; each tap on the
 * animation shows the next thing the avoided CO2e equals (electricity, phone charges, cups of
 * coffee, hot shower), starting with the electricity. A tap on the card runs [onClick]. [number] is
 * the change mask the callers pass along; it selects nothing here.
 */
@Composable
fun Co2SavedCard(modifier: Modifier, number: Int, saved: ProfilePageCO2Saved, onClick: () -> Unit) {
    val titleElectricity = stringResource(R.string.co2e_saved_title_electricity)
    val mainDescription = remember(saved) { mutableStateOf(saved.savedElectricity?.value?.toString().orEmpty()) }
    val subTitle = remember(saved) { mutableStateOf(titleElectricity) }
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Co2SavedCardContent(
            R.string.profile_page_impact_co2e_card_header, saved, mainDescription, subTitle, titleElectricity,
            stringResource(R.string.co2e_saved_title_charges), stringResource(R.string.co2e_saved_title_coffee),
            stringResource(R.string.co2e_saved_title_hot_shower),
        )
    }
}
