/*
 * Packs three unrelated callbacks into one Function1, with code picking the branch and the five
 * constructor slots cast differently in each. Code 0 draws the node's content and then a text
 * cursor line driven by an animation value. Code 1 attaches a popup to its window manager and
 * returns a disposable task. Any other code pushes a back stack entry with the entries restored up
 * to it.
 */
package app.actions

import android.os.Bundle
import animation.AnimationRunner
import app.navigation2.BackStackEntry
import app.navigation2.NavController
import app.ui.lazy.DisposableTask
import drawscope.DrawScopeDefaults
import geometry.Rect
import geometry.SizeUtils
import graphics.Brush
import helpers.GeometryHelpers
import input.OffsetMapping
import input.TextFieldValue
import kotlin.jvm.internal.Ref
import node.LayoutDrawScope
import popup.PopupLayout
import popup.PopupProperties
import units.LayoutDirection

/** One of three callbacks, chosen by [code]: cursor drawing, popup attaching, or back stack restoring. */
class MultiActionLambda(val self: Any?, val lambda: Any?, val target: Any?, val handler: Any?, val argument: Any?, val code: Int) : Function1<Any,Any?>{
    override fun invoke(p1: Any): Any? {
        when(code){
            0-> {

                val drawScope = p1 as LayoutDrawScope

                drawScope.drawContent()

                // The animation value is clamped to 0..1, and at exactly 0 nothing is drawn beyond
                // the content.
                val percent = ((self as AnimationRunner).currentValue() as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (percent != 0.0f) {
                    val
                            offsetMapping = lambda as OffsetMapping
                    val
                            selection = (target as TextFieldValue).selection

                    // Start of the selection, packed in the upper 32 bits.
                    val cursorOffset: Int = offsetMapping.originalToTransformed((selection shr 32).toInt())


                    // Without a layout result, the cursor falls back to a zero-sized rectangle at
                    // the origin.
                    val layoutResult = (handler as CheckoutBinding).layoutResult()

                   val measure = layoutResult?.layout?.cursorRect(cursorOffset)?: Rect(0.0f, 0.0f, 0.0f, 0.0f)

                    val spacing = drawScope.toPx(ProgressAnimations.spacing)

                    val halfSpacing = spacing / 2
                    val right = measure.left + halfSpacing

                    val containerWidth = SizeUtils.width(drawScope.size())

                    // The line sits half a stroke right of the cursor's left edge and is kept at
                    // least half a stroke inside the right edge. With a 2 px stroke, left 99.5 and
                    // width 100, right is 100.5, which is above 99, so x becomes 99.
                    val x = (if (right > containerWidth - halfSpacing) containerWidth - halfSpacing else right)
                    val nearLeft = GeometryHelpers.offset(x, measure.top)
                    val nearRight = GeometryHelpers.offset(x, measure.bottom)
                    DrawScopeDefaults.drawLine(drawScope, argument as Brush, nearLeft,nearRight,spacing, percent, 432)


                }
            }
            1-> {

                val
                        popup = self as PopupLayout

                val layoutParams = popup.params
                popup.windowManager.addView(popup, layoutParams)
                popup.updateParameters(lambda as () -> Unit, target as PopupProperties, handler as String, argument as LayoutDirection)

                return DisposableTask(8, popup)
            }else-> {
            val entry = p1 as BackStackEntry
            (self as Ref.BooleanRef).element = true
            val entries = lambda as List<Any?>
            // The shared counter marks where the previous call stopped. With entries A, B, C,
            // counter 0 and entry B, the restored list is A and B and the counter moves to 2.
            // subList needs the counter to be no greater than the entry's index plus one.
            val popUpToIndex = entries.indexOf(entry)
            val savedState =
                    if (popUpToIndex != -1) {
                        val counter = target as Ref.IntRef
                        val start = counter.element
                        val end = popUpToIndex + 1
                        val restored = entries.subList(start, end)
                        counter.element = end
                        restored
                    } else {
                        emptyList()
                    }
            (handler as NavController).addToBackStack(entry.destination, argument as Bundle?, entry, savedState)
            return Unit }
        }
        return Unit
    }
}
