/*
 * Composes the demographics question screen by placing three items against three references taken
 * from idStateValue: a QuestionHeader, a box raised with ZIndexElement, and a pager built on
 * navigateState. Each callback or constraint lambda is cached through the composer. It is rebuilt
 * only when f reports that one of its inputs changed or when nothing is cached yet. The pager's
 * current index i() also decides whether the header gets canNavigate set.
 */
package app.demographics.ui

import app.deeplink.DeepLinkActions
import androidx.compose.ui.ZIndexElement
import callbacks.QuestionCallback
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import f0.g0_2
import o0.i1_2
import o0.x_2
import p2.p_2
import questions.QuestionHeader
import app.ui.theme.AppColors
import ui.CallbackWrapper
import ui.Modifiers

class DemographicsQuestionsContent(
    @JvmField val idStateValue: p_2,
    @JvmField val onContinue: Function0<Unit>,
    @JvmField val navigateState: g0_2,
    @JvmField val questionsFragment: DemographicsQuestionsFragment,
    @JvmField val screens: DemographicsScreens,
    @JvmField val onCardUpdate: Function0<Unit>,
    @JvmField val completionState: i1_2<Boolean>,
    @JvmField val layoutState: i1_2<Boolean>,
    @JvmField val countState: Int,
    @JvmField val onContentClicked: Function0<Unit>,
) : Function2<o0.i_2, Int, Unit> {
    override fun invoke(composer: o0.i_2, changed: Int) {
        val composerImpl = composer as x_2
        // The body is skipped via W() only when changed masked with 0xb equals 2 and C() is true.
        // For example, changed 2 gives 2 xor 2 = 0 and may skip, while changed 3 gives 3 xor 2 = 1
        // and always runs the body.
        if (((changed and 0xb) xor 2) == 0 && composerImpl.C()) {
            composerImpl.W()
            return
        }
        // Collection a and counter c are reset on every run, before the three references are
        // taken.
        idStateValue.a.clear()
        idStateValue.c = 0
        // References are created lazily and cached on the layout scope
        var refs = idStateValue.b
        // refs is built once by q7.c_2 and stored in idStateValue.b, so later runs reuse the same
        // object.
        if (refs == null) {
            refs = q7.c_2(idStateValue)
            idStateValue.b = refs
        }
        // All three references come from refs.c in a fixed order: header, then box, then pager.
        val headerRef = (refs.c as p_2).b()
        val boxRef = (refs.c as p_2).b()
        val pagerRef = (refs.c as p_2).b()
        val companion = z0.j_2.c
        val headerModifier = p_2.a(companion, headerRef, DeepLinkActions.headerConstraints)
        // canNavigate is false on index 0 and true on any later index.
        val canNavigate = navigateState.i() > 0
        // content holds the text for screens.question and question holds the text for
        // screens.details; render receives them in that order.
        val content = questionsFragment.getString(screens.question)
        val question = questionsFragment.getString(screens.details)

        composerImpl.b0(1157296644)
        val backChanged = composerImpl.f(onCardUpdate)
        var onBack = composerImpl.F()
        val empty = ko.p0_2.e
        // A new CallbackWrapper is built and stored with m0 only when f reports onCardUpdate
        // changed or F() returns the shared empty marker. Otherwise the cached callback is reused.
        if (backChanged || onBack === empty) {
            onBack = CallbackWrapper(20, onCardUpdate)
            composerImpl.m0(onBack)
        }
        composerImpl.u(false)
        QuestionHeader.render(
            headerModifier,
            canNavigate,
            content,
            question,
            onBack as Function0<*>,
            QuestionCallback(questionsFragment, 21, screens),
            composerImpl,
            0,
            0,
        )

        val overlayModifier = Modifiers.overlayModifier()
        composerImpl.b0(1618982084)
        // Kotlin's or does not short-circuit, so f is called for all three inputs on every run.
        val boxChanged = composerImpl.f(completionState) or composerImpl.f(pagerRef) or composerImpl.f(headerRef)
        var boxConstraints = composerImpl.F()
        if (boxChanged || boxConstraints === empty) {
            boxConstraints = BoxConstraintsLambda(completionState, pagerRef, headerRef, 0)
            composerImpl.m0(boxConstraints)
        }
        composerImpl.u(false)
        val boxModifier = p_2.a(overlayModifier, boxRef, boxConstraints as Function1<*, *>)
        // The modifier adds ZIndexElement on top of the box constraints, and the content lambda
        // captures layoutState, navigateState and countState.
        androidx.compose.foundation.layout.b_2.a(
            boxModifier.f(ZIndexElement()),
            null,
            false,
            ak.b_2.y(composerImpl, -858926489, BoxContentLambda(layoutState, navigateState, countState, 0)),
            composerImpl,
            3072,
            6,
        )

        val verticalAlignment = l0.j_2.B
        composerImpl.b0(1157296644)
        val headerChanged = composerImpl.f(headerRef)
        var pagerConstraints = composerImpl.F()
        if (headerChanged || pagerConstraints === empty) {
            // The pager constraints depend only on headerRef, so they are rebuilt only when
            // headerRef changes or nothing is cached.
            pagerConstraints = PagerConstraintsLambda(headerRef, 0)
            composerImpl.m0(pagerConstraints)
        }
        composerImpl.u(false)
        val pagerModifier = androidx.compose.foundation.a_2.f(
            androidx.compose.foundation.layout.c_2.e(p_2.a(companion, pagerRef, pagerConstraints as Function1<*, *>)),
            AppColors.background,
        )
        // navigateState is the pager's first argument, the same object whose i() sets canNavigate.
        // Each page is built by PageContentLambda from the fragment, screens and onContentClicked.
        f0.p_2.a(
            navigateState,
            pagerModifier,
            null,
            null,
            0,
            0.0f,
            verticalAlignment,
            null,
            false,
            false,
            null,
            null,
            ak.b_2.y(composerImpl, -1744705068, PageContentLambda(0, questionsFragment, screens, onContentClicked)),
            composerImpl,
            1572864,
            384,
            4028,
        )
    }
}
