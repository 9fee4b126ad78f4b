/*
 * Composes the rating questions screen in a constraint layout with four children: a header with
 * the store name, step count and skip action, an overlay, the question pager and a bottom button
 * bar. Each composition clears the constraint scope held by pagerStateHolder and takes four new
 * references, which feed the constraint lambdas of the children. The lambdas built from onSkip and
 * onFinish are remembered in the composer, and so are the overlay and pager constraint lambdas;
 * each is rebuilt only when its inputs change. The bottom bar's enabled state comes from the
 * answer to the question on the current page, chosen by that question's kind.
 */
package app.rating.callbacks

import app.compose.util.g7_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.then
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.order.Order
import flowlambdas.CombineTransform
import fragmentlambdas.FragmentCallback
import fragmentlambdas.MappedFlow
import app.actions.h1_2
import layoutlambdas.RefConstrainLambda
import ratingbuttons.RatingButtons
import ratingconstraints.RatingConstraints
import ratingheader.RatingHeader
import ratinglambdas.ConstrainLambda
import ratinglambdas.OverlayContentLambda
import ratinglambdas.PageContentLambda
import ratingtypes.QuestionKind

class RatingQuestionsScreen(
    private val pagerStateHolder: p2.p_2,
    private val onBack: Function0<Unit>,
    private val order: Order,
    private val fragment: RatingQuestionsFragment,
    pagerState: f0.i0_2,
    onSkip: o0.r_2,
    private val answerState: MutableState<Boolean>,
    private val stepCount: Int,
    onFinish: OnNextClick,
    thanksState: MutableState<Boolean>,
    private val submitState: MutableState<Boolean>,
    private val modifierFactory: c1.l_2
) : Function2<Composer, Int, Unit> {

    private val pagerState: PagerState = pagerState
    private val onSkip: Function0<Unit> = onSkip
    private val onFinish: Function0<Unit> = onFinish
    private val thanksState: State<Boolean> = thanksState

    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed flags equal 2 and the composer reports skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Reset the constraint scope and create the header, overlay, pager and bottom bar references
        val layoutScope = pagerStateHolder
        layoutScope.a.clear()
        layoutScope.c = 0
        var references = layoutScope.b
        // The reference holder is created once through q7.c_2 and stored back in the scope, so
        // later compositions reuse it.
        if (references == null) {
            references = q7.c_2(layoutScope)
            layoutScope.b = references
        }
        val headerRef = (references.c as p2.p_2).b()
        val overlayRef = (references.c as p2.p_2).b()
        val pagerRef = (references.c as p2.p_2).b()
        val bottomBarRef = (references.c as p2.p_2).b()
        val headerModifier = p2.p_2.a(Modifier, headerRef, RatingConstraints.headerConstraints)

        val headerTitle = order.storeNameAndBranch ?: ""
        // The step count is read from the view model's count through g7_2.n0 and converted from
        // any Number to Int.
        val stepCountValue = (g7_2.n0(fragment.viewModel.count, composer).value as Number).toInt()
        // currentPage is zero based, so page 0 shows as step 1.
        val currentStep = pagerState.currentPage + 1
        val showingThanks = thanksState.value

        composer.startReplaceableGroup(1157296644)
        val onSkipChanged = composer.changed(onSkip)
        var onSkipClick = composer.rememberedValue()
        val empty = Composer.Empty
        // The skip lambda is rebuilt only when onSkip changes or nothing is remembered yet, so
        // RatingHeader gets the same instance across recompositions.
        if (onSkipChanged || onSkipClick === empty) {
            onSkipClick = CallbackLambda(2, onSkip)
            composer.updateRememberedValue(onSkipClick)
        }
        composer.endReplaceableGroup()

        RatingHeader.render(
            headerModifier,
            headerTitle,
            stepCountValue,
            currentStep,
            onSkipClick as () -> Unit,
            FragmentLambda(fragment, 3),
            FragmentCallback(29, fragment),
            showingThanks,
            composer,
            0,
            0
        )

        val overlayBase = h1_2.m()
        composer.startReplaceableGroup(1618982084)
        // The overlay constraints depend on answerState and on the pager and header references; a
        // change in any of them replaces the remembered lambda.
        val overlayChanged = composer.changed(answerState) or composer.changed(pagerRef) or composer.changed(headerRef)
        var overlayConstraints = composer.rememberedValue()
        if (overlayChanged || overlayConstraints === empty) {
            overlayConstraints = ConstrainLambda(answerState, pagerRef, headerRef, 1)
            composer.updateRememberedValue(overlayConstraints)
        }
        composer.endReplaceableGroup()
        val overlayModifier = p2.p_2.a(overlayBase, overlayRef, overlayConstraints as (Any?) -> Unit)

        // The overlay modifier gets a ZIndexElement on top of its constraints, and its content
        // lambda receives submitState, pagerState and stepCount.
        androidx.compose.foundation.layout.b_2.a(
            overlayModifier.then(ZIndexElement()),
            null,
            false,
            ak.b_2.y(composer, 1053681885, OverlayContentLambda(submitState, pagerState, stepCount, 1)),
            composer,
            3072,
            6
        )

        val pagerAlignment = l0.j_2.B
        composer.startReplaceableGroup(511388516)
        val pagerChanged = composer.changed(headerRef) or composer.changed(bottomBarRef)
        var pagerConstraints = composer.rememberedValue()
        // The pager constraints are built from the header and bottom bar references and are
        // rebuilt when either one changes.
        if (pagerChanged || pagerConstraints === empty) {
            pagerConstraints = RefConstrainLambda(headerRef, 27, bottomBarRef)
            composer.updateRememberedValue(pagerConstraints)
        }
        composer.endReplaceableGroup()
        val pagerModifier = androidx.compose.foundation.a_2.f(
            androidx.compose.foundation.layout.c_2.e(
                p2.p_2.a(Modifier, pagerRef, pagerConstraints as (Any?) -> Unit)
            ),
            fe.a_2.x
        )

        f0.p_2.a(
            pagerState,
            pagerModifier,
            null,
            null,
            0,
            0.0f,
            pagerAlignment,
            null,
            false,
            false,
            null,
            null,
            ak.b_2.y(composer, -2138708726, PageContentLambda(1, fragment, modifierFactory, onFinish)),
            composer,
            1572864,
            384,
            4028
        )

        val bottomBarModifier = p2.p_2.a(Modifier, bottomBarRef, RatingConstraints.bottomBarConstraints)
        val viewModel = fragment.viewModel
        val page = pagerState.currentPage

        // Whether the answer for the current question allows going on
        val enabledState = when (viewModel.questionKinds.value[page].ordinal) {
            0 -> ko.e0_2(viewModel.firstQuestionAnswer, viewModel.firstQuestionDetail, CombineTransform(1, null))
            1 -> xf.a_2.W(viewModel.secondQuestionAnswer.value == null)
            2 -> xf.a_2.W(viewModel.thirdQuestionAnswer.value == null)
            3 -> xf.a_2.W(viewModel.fourthQuestionAnswer.value == null)
            4 -> MappedFlow(viewModel.fifthQuestionAnswer, 6)
            5 -> xf.a_2.W(viewModel.sixthQuestionAnswer.value == null)
            6 -> xf.a_2.W(viewModel.seventhQuestionAnswer.value == null)
            7 -> xf.a_2.W(viewModel.eighthQuestionAnswer.value == null)
            8 -> xf.a_2.W(viewModel.ninthQuestionAnswer.value == null)
            9 -> xf.a_2.W(viewModel.tenthQuestionAnswer.value == null)
            else -> throw NoWhenBranchMatchedException()
        }
        // The chosen source is read through g7_2.m0 with true as the second argument, and its
        // current value is cast to Boolean.
        val isEnabled = g7_2.m0(enabledState, true, null, composer, 2).value as Boolean

        // With stepCount 5, page index 4 is the last question.
        val isLastQuestion = pagerState.currentPage + 1 == stepCount

        composer.startReplaceableGroup(1157296644)
        val onFinishChanged = composer.changed(onFinish)
        var onFinishClick = composer.rememberedValue()
        if (onFinishChanged || onFinishClick === empty) {
            onFinishClick = CallbackLambda(1, onFinish)
            composer.updateRememberedValue(onFinishClick)
        }
        composer.endReplaceableGroup()

        // This is true only when the current page's kind is HOW_MUCH_SPENT. It is read through
        // g7_2.m0 with false as the second argument and then passed to RatingButtons.
        val isHowMuchSpentQuestion = fragment.viewModel.questionKinds.value[pagerState.currentPage] ==
                QuestionKind.HOW_MUCH_SPENT
        val isHowMuchSpentFilled = g7_2.m0(xf.a_2.W(isHowMuchSpentQuestion), false, null, composer, 2).value as Boolean

        RatingButtons.render(
            bottomBarModifier,
            isEnabled,
            isLastQuestion,
            onFinishClick as () -> Unit,
            isHowMuchSpentFilled,
            composer,
            0,
            0
        )
    }
}
