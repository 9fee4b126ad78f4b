// Stand-in for Compose UI's Painter as the vector painter extends it: the alpha and colour filter it may take over
// (false: the caller applies them), its intrinsic size (packed) and its drawing on a drawing scope.
package painting

import drawing.DrawingScope
import paint.ColorTint

abstract class BasePainter {
    open fun applyAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: ColorTint?): Boolean = false

    abstract fun intrinsicSize(): Long

    abstract fun onDraw(parent: DrawingScope)
}
