package com.app.tgtg.activities.helpdesk.ui.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import com.app.tgtg.R
import app.helpdesk.events.HelpCenterAction
import app.ui.compose.HiltFragmentBase
import fragments.HelpCenterFragment
import helpdesk.DeliveryMode

/**
 * The answer to the question chosen in the help centre: the question, its answer paragraphs (or
 * titled answers), the question's own button and, unless the question says not, contact us.
 */
class AnswerFragment : HiltFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val question = viewModel.selectedQuestion
        setTitle(getString(question?.titleTxt?.takeIf { it != 0 } ?: R.string.help_center_title))
        return ComposeView(requireContext()).apply {
            setContent {
                if (question != null) Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    question.questionTxt?.let { Text(stringResource(it), style = AppTypography.questionStyle) }
                    question.answerTxt?.forEach { Text(stringResource(it), style = AppTypography.body1, modifier = Modifier.padding(top = 8.dp)) }
                    question.multipleTitles?.forEachIndexed { i, title ->
                        Text(stringResource(title), style = AppTypography.button1, modifier = Modifier.padding(top = 16.dp))
                        question.multipleAnswers?.getOrNull(i)?.let { Text(stringResource(it), style = AppTypography.body1) }
                    }
                    val button = question.btnTxt
                    if (question.shouldShowBtn && button != null) {
                        Button(onClick = { onButton(question.btnAction) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                            Text(stringResource(button))
                        }
                    }
                    if (question.showNeedHelpBtn) {
                        Button(onClick = { viewModel.navigate(HelpCenterAction.SUPPORT) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                            Text(stringResource(R.string.contact_us_title))
                        }
                    }
                }
            }
        }
    }

    /** Joining as a store opens the store login; suggesting a store opens the consumer contact form. */
    private fun onButton(action: DeliveryMode?) {
        when (action) {
            DeliveryMode.WEBVIEW_JOIN_AS_A_STORE -> HelpCenterFragment.updateSystemBars(this, false, false, 3)
            DeliveryMode.CONTACT_US_SUGGEST_STORE -> viewModel.navigate(HelpCenterAction.SUPPORT_PRIMARY)
            null -> viewModel.navigate(HelpCenterAction.SUPPORT)
        }
    }
}
