/*
 * Static Compose placeholder: a full-size column with one tall grey block and three thin grey
 * bars.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Grey blocks where the header and the rows will be, while the item loads. */
@Composable
fun ModalSkeleton() {
    Column(Modifier.fillMaxSize()) {
        Spacer(Modifier.fillMaxWidth().height(220.dp).background(Color.LightGray))
        // Padding is applied first, so each 24dp grey bar is inset 16dp on every side and takes
        // 56dp of height.
        repeat(3) { Spacer(Modifier.padding(16.dp).fillMaxWidth().height(24.dp).background(Color.LightGray)) }
    }
}
