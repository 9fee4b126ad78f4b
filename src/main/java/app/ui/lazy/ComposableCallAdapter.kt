/*
 * Wraps a composable call and up to three captured objects and two ints in one Composer-and-Int
 * function, so the call can be handed over as a value and run later. Each constructor fixes kind
 * and puts its arguments into target, state, content, changed and flags. invoke passes control to
 * renderContent, which casts those fields back to the types the chosen composable expects and then
 * calls it. If a field holds the wrong type for its kind, the cast throws ClassCastException when
 * the function runs.
 */
package app.ui.lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import badges.BadgeViews
import choice.Choice
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.order.Order
import common.CommonViews
import interaction.InteractionViews
import kotlin.jvm.internal.Lambda
import lazyitem.LazyItems
import orders.OrderViews
import picker.Pickers
import popup.DialogOptions
import question.QuestionState
import r1.g1_2
import r1.k0_2
import recompose.ChangedFlags

// kind selects the composable that invoke() calls with the captured arguments
class ComposableCallAdapter (
    private val target: Any?,
    private val state: Any?,
    private val content: Any?,
    private val changed: Int,
    private val flags: Int,
    private val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 10 reaches the else branch. The question index is stored in changed and the caller's
     * bits in flags, so questionContent receives the index as its second argument.
     */
    constructor
        (fragment: RatingQuestionsFragment?, index: Int, questionState: QuestionState?, onDone: Function0<*>?, flags: Int)
            : this(fragment, questionState, onDone, index, flags, 10)

    /**
     * Kind 0 stores value in state, key in content and index in changed, which matches the
     * argument order of LazyItems.itemContent.
     */
    constructor
        (itemProvider: ItemProvider?, value: Any?, index: Int, key: Any?, flags: Int)
            : this(itemProvider, value, key, index, flags, 0)

    /**
     * Kind 1 stores pinnedItemList as target and key as state, so the branch can pass key, index,
     * list and content in its own call order.
     */
    constructor
        (key: Any?, index: Int, pinnedItemList: PinnedItemList?, itemContent: Function2<*, *, *>?, flags: Int)
            : this(pinnedItemList, key, itemContent, index, flags, 1)

    /**
     * For kinds 0, 1 and 10, the last argument is flags with bit 0 set; for example, 0b100 becomes
     * 0b101 before it goes through ChangedFlags.updateChangedFlags. Kinds 2 to 9 set bit 0 of
     * changed instead and pass flags through unchanged as the last argument.
     */
    fun renderContent(composer: Composer?, currentChanged: Int) {
        when (kind) {

            0 -> LazyItems.itemContent(
                target as ItemProvider?,
                state,
                changed,
                content,
                composer,
                ChangedFlags.updateChangedFlags(flags or 0b1)
            )

            1 -> kotlin.jvm.internal.p_2.h(
                state,
                changed,
                target as PinnedItemList?,
                content as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(flags or 0b1)
            )

            // The secondary constructors hard-code kinds 10, 0 and 1, so kinds 2 to 9 are built
            // only through the primary constructor. Its arguments must be placed in the fields
            // this branch reads.
            2 -> androidx.compose.ui.layout.a_2.a(
                target as Modifier?,
                state as Function2<*, *, *>?,
                content as k0_2?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            3 -> androidx.compose.ui.layout.a_2.d(
                target as g1_2?,
                state as Modifier?,
                content as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            4 -> Pickers.choicePicker(
                target as Choice?,
                state as Modifier?,
                content as Function1<*, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            5 -> InteractionViews.actionRow(
                target as Function1<*, *>?,
                state as Modifier?,
                content as Function1<*, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            6 -> BadgeViews.dialog(
                target as Function0<*>?,
                state as DialogOptions?,
                content as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            7 -> BadgeViews.badgeCard(
                target as Modifier?,
                state as Badge?,
                content as Function1<*, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            8 -> OrderViews.orderCard(
                target as Modifier?,
                state as Order?,
                content as Function0<*>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            9 -> CommonViews.labeledText(
                target as Modifier?,
                state as String?,
                content as String?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 0b1),
                flags
            )

            else -> RatingQuestionsFragment.questionContent(
                target as RatingQuestionsFragment?,
                changed,
                state as QuestionState?,
                content as Function0<*>?,
                composer,
                ChangedFlags.updateChangedFlags(flags or 0b1)
            )
        }
    }

    /**
     * The arity 2 given to Lambda matches these two parameters.
     */
    override fun invoke(composer: Composer, changed: Int) =
        renderContent(composer, changed)
}
