// Plain stand-ins for minified Compose graphics brushes (package e1) that app.actions.BadgeDetailsLambda reads:
// n_2 = Brush, q0_2 = SolidColor (a = its colour, a real Compose colour).
package e1

import androidx.compose.ui.graphics.Color

/** Brush. */
abstract class n_2

/** SolidColor: a brush of one colour. */
class q0_2(val a: Color) : n_2()
