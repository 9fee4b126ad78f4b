// Stand-in for Compose's shape constants under the name the app's compiled lambdas read.
package shapes

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}
