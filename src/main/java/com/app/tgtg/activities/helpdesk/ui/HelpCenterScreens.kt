package com.app.tgtg.activities.helpdesk.ui

import androidx.compose.material3.screenText
import app.helpdesk.events.HelpCenterAction
import app.helpdesk.events.NavigateToSection
import app.ui.base.HelpQuestionLambda
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel

/**
 * The help centre's answer, question and topic pages in the compiled form that app.ui.screens.ScreenContent kinds 10
 * to 12 call (as g7_2.G, qj.b_2.o and pi.g_2.j) with the fragment's view model, on the stand-in composer: the same
 * texts and taps as the source-form pages.
 */
object HelpCenterScreens {

    /** The selected question, its answers and contact us (unless the question says not). */
    @JvmStatic
    fun answer(viewModel: HelpCenterViewModel, composer: o0.i_2) {
        val question = viewModel.selectedQuestion ?: return
        question.questionTxt?.let { screenText(it, null, composer) }
        question.answerTxt?.forEach { screenText(it, null, composer) }
        question.multipleTitles?.forEachIndexed { i, title ->
            screenText(title, null, composer)
            question.multipleAnswers?.getOrNull(i)?.let { screenText(it, null, composer) }
        }
        if (question.showNeedHelpBtn) {
            screenText(R.string.contact_us_title, { viewModel.navigate(HelpCenterAction.SUPPORT) }, composer)
        }
    }

    /** The chosen section's questions; a tap opens the question's answer (or its store action). */
    @JvmStatic
    fun questions(viewModel: HelpCenterViewModel, composer: o0.i_2) {
        val request = viewModel.helpCenterRequest ?: return
        request.questions.forEachIndexed { index, question ->
            question.questionTxt?.let { screenText(it, HelpQuestionLambda(viewModel, request, index)::perform, composer) }
        }
    }

    /** The sections (topics) and contact us; a tap on a section opens its questions. */
    @JvmStatic
    fun topics(viewModel: HelpCenterViewModel, composer: o0.i_2) {
        viewModel.helpCenterContent.sections().forEach { section ->
            screenText(section.helpDeskTemplateId, {
                viewModel.helpCenterRequest = section
                viewModel.navigate(NavigateToSection(R.id.helpCenterQuestionFragment))
            }, composer)
        }
        screenText(R.string.contact_us_title, { viewModel.navigate(HelpCenterAction.SUPPORT) }, composer)
    }
}
