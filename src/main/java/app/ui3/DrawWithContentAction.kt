/*
 * Wraps a painter draw in a content-drawing callback that translates the canvas to the rect's
 * corner, draws the image at the given size and then undoes the translation.
 */
package app.ui3

import canvas.DrawScopeDefaults
import drawing.ContentDrawer
import geometry.Rect
import graphics.ColorFilter
import graphics.Painter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DrawWithContentAction(
    val rect: Rect,
    val painterRef: Ref.ObjectRef<Painter>,
    val size: Long,
    val colorFilter: ColorFilter?
) : Lambda<Unit>(1), Function1<ContentDrawer, Unit> {

    // Draws the content, then the image shifted to the rect's top-left corner.
    override fun invoke(scope: ContentDrawer) {
        scope.drawContent()
        val leftFloat = rect.left
        val canvasScope = scope.canvasScope
        val inner = canvasScope.drawContext.transform
        val topFloat = rect.top
        inner.translate(leftFloat, topFloat)
        // Reads the painter from the ref on every call, so replacing ref.element changes what is
        // drawn.
        val painter = painterRef.element
        DrawScopeDefaults.drawImage(scope, painter, 0L, size, 0L, 0.0f, colorFilter, 0, 890)
        // Reverses the earlier translate by the same amounts, so drawing after this callback is
        // not offset.
        canvasScope.drawContext.transform.translate(-leftFloat, -topFloat)
    }
}
