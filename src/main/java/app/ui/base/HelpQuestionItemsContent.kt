/*
 * Supplies the per-item composable body for a lazy list, with one of two layouts chosen by
 * variant. Variant 0 reads data as one HelpCenterRequest and draws a question row for the question
 * at the given index, with a HelpQuestionLambda as its action. Any other variant reads data as a
 * list of HelpCenterRequest and draws a category row for the entry at the index, with a
 * DispatchLambda using code 25 as its action. Both branches skip their body when the change bits
 * show the inputs unchanged and the composer is skipping, and invoke always returns Unit after
 * drawing.
 */
package app.ui.base

import app.ui3.DispatchLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import dialogs.DialogFactory
import helpdesk.HelpCenterRequest
import kotlin.jvm.internal.Lambda
import questions.ViewBindings

class HelpQuestionItemsContent(
    val data: Any?,
    val model: HelpCenterViewModel,
    val variant: Int,
) : Lambda<Any?>(4), Function4<LazyItemScope, Int, Composer, Int, Any?> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Any? {
        when (variant) {
            0 -> {
                itemContent(scope, index, composer, changed)
                return Unit
            }
            else -> {
                itemContent(scope, index, composer, changed)
                return Unit
            }
        }
    }

    fun itemContent(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skip recomposition when the index is unchanged.
                val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // The index bits are 32 when the index changed and 16 when it did not. For
                // example, changed = 128 with an unchanged index gives dirty = 144, which passes
                // the 0x2d1 mask as 144, so the row is skipped.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val helpCenterRequest = data as HelpCenterRequest
                val questionTxt = helpCenterRequest.questions[index].questionTxt
                // A null questionTxt leaves this slot empty. Otherwise the text is converted with
                // toInt before it reaches questionRow.
                if (questionTxt != null) {
                    ViewBindings.questionRow(questionTxt.toInt(), HelpQuestionLambda(model, helpCenterRequest, index), composer, 0)
                }
            }
            else -> {
                // Skip recomposition when neither the scope nor the index changed.
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    // The scope bits are 4 when the scope changed and 2 when it did not.
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                // The value 146 is 128 plus 16 for an unchanged index plus 2 for an unchanged
                // scope. For example, changed = 128 with neither input changed gives 146 and the
                // row is skipped.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x2db) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                    return
                }
                // Here data must be a list whose element at index is a HelpCenterRequest.
                val helpCenterRequest = (data as List<*>)[index] as HelpCenterRequest
                DialogFactory.categoryRow(helpCenterRequest.header.label, DispatchLambda(model, 25, helpCenterRequest), composer, 0)
            }
        }
    }
}
