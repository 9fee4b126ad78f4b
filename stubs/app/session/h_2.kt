// Stand-in for a minified layout helper of the app: z(modifier) gives the flash-sale item screen's scrolling
// body its modifier (here unchanged; the body takes the height its rows need).
package app.session

import androidx.compose.ui.Modifier

object h_2 {
    @JvmStatic
    fun z(modifier: Modifier): Modifier = modifier
}
