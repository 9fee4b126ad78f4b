package app.order.ui

import androidx.compose.runtime.MutableState
import com.app.tgtg.model.remote.profile.ProfilePageCO2Saved

/**
 * Tap handler for one marker. It writes a saved value to mainDescription and mainTitle to
 * subTitle. Type 0 is electricity, 1 charges, 2 coffee, and any other value the shower.
 */
class Co2SavedRowAction(
    val profilePageCO2Saved: ProfilePageCO2Saved,
    val mainTitle: String,
    val mainDescription: MutableState<String>,
    val subTitle: MutableState<String>,
    val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // When the value is null, the text "null" is shown.
                profilePageCO2Saved.savedElectricity?.value
                    .let {
                        mainDescription.value = it.toString()
                        subTitle.value = mainTitle
                    }
            }
            1 -> {
                val valueCharge = profilePageCO2Saved.savedSmartPhoneCharges?.value
                mainDescription.value = valueCharge.toString()
                subTitle.value = mainTitle
            }
            2 -> {
                val valueCup = profilePageCO2Saved.savedCupsOfCoffee?.value
                mainDescription.value = valueCup.toString()
                subTitle.value = mainTitle
            }
            else -> {
                // Hours and minutes joined by a colon. For example, 2 and 30 give "2:30".
                mainDescription.value =
                    "${profilePageCO2Saved.savedHotShower?.valueHour}:${profilePageCO2Saved.savedHotShower?.valueMinute}"
                subTitle.value = mainTitle
            }
        }
    }
}
