// Stand-in for the minified text styles of the app's theme (fe.c_2) that the badge details sheet
// (app.actions.BadgeDetailsLambda) draws with, as real Compose text styles: c = a title, j = a small date line,
// i = a count, h = body text, f = a section title.
package fe

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object c_2 {
    @JvmField
    val c: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)

    @JvmField
    val j: TextStyle = TextStyle(fontSize = 12.sp)

    @JvmField
    val i: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)

    @JvmField
    val h: TextStyle = TextStyle(fontSize = 14.sp)

    @JvmField
    val f: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
