// Compose runtime's top-level state functions under the minified holder name the app calls
// (app/ui/lazy's nearest-items range): the state they make is the runtime's own snapshot state.
package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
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
}
