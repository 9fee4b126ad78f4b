// Stand-in for the Compose runtime's empty-slot marker under the name the app's compiled lambdas read.
package markers

import androidx.compose.runtime.Composer

object SlotMarkers {
    /** Composer.Empty: what rememberedValue() gives while nothing is remembered. */
    @JvmField
    val empty: Any = Composer.Empty
}
