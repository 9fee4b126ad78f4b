// Stand-in for Compose's alignment constants under the name the app's compiled lambdas read: hands on to Alignment.
package alignment

import androidx.compose.ui.Alignment

object Alignments {
    /** Alignment.Start. */
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start
}
