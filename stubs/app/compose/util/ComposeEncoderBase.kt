// Compose runtime's top-level state functions under the minified holder name the app calls
// (app/ui/lazy's nearest-items range): the state they make is the runtime's own snapshot state.
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import runtime.EqualityPolicy
import runtime.MutableValue

object ComposeEncoderBase {
    /** mutableStateOf([value], [policy]). */
    @JvmStatic
    fun createMutableState(value: Any?, policy: EqualityPolicy): MutableValue = MutableValue(mutableStateOf(value, policy))

    /** The flash sale's address row in compiled form: [streetAddress], tapping it runs [onClick] (address.AddressRow draws it). */
    @JvmStatic
    fun AddressRow(streetAddress: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { address.AddressRow(streetAddress, onClick) }
        // A compiled composable lambda takes the composer and its change flags as plain arguments
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The flash-sale tooltip's popup in compiled form: what flash deals are, and "Got it", which runs [onDismiss]. */
    @JvmStatic
    fun SeltaRiaInfoPopup(modifier: androidx.compose.ui.Modifier, onDismiss: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Card(if ((defaults and 1) != 0) androidx.compose.ui.Modifier else modifier) {
                androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(16.dp)) {
                    androidx.compose.material3.Text(stringResource(com.app.tgtg.R.string.flash_sales_popup_deals_title))
                    androidx.compose.material3.Text(stringResource(com.app.tgtg.R.string.flash_sales_popup_deals_text))
                    androidx.compose.material3.TextButton(onDismiss) {
                        androidx.compose.material3.Text(stringResource(com.app.tgtg.R.string.onboarding_got_it))
                    }
                }
            }
        }
        // A compiled composable lambda takes the composer and its change flags as plain arguments
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The questionnaire's short skip button in compiled form: "Skip" reports "skip" through [onEvent], then finishes through [onAction]. */
    @JvmStatic
    fun Content(onEvent: (Any?) -> Unit, onAction: (Any?) -> Unit, composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.TextButton(app.widgets.SkipFinishLambda(onEvent, onAction, 1)) {
                androidx.compose.material3.Text(stringResource(com.app.tgtg.R.string.onboarding_skip))
            }
        }
        // A compiled composable lambda takes the composer and its change flags as plain arguments
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer ?: return, 0)
    }
}
