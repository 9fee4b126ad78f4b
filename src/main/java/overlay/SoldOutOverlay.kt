/*
 * Draws a dimmed layer over its whole parent, with a centred label saying the item is sold out; it
 * takes no parameters and reads no state.
 */
package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** A dimmed layer over the screen saying the item is sold out. */
@Composable
fun SoldOutOverlay() {
    // The layer covers whatever parent it is placed in, so callers decide what it hides.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.item_view_button_sold_out), color = Color.White)
    }
}
