package com.app.tgtg.activities.helpdesk.ui.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import app.callbacks2.CallbackDispatcher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import com.app.tgtg.R
import app.helpdesk.events.HelpCenterAction
import app.helpdesk.events.NavigateToSection
import app.ui.base.HiltFragment
import helpdesk.HelpCenterRequest

/**
 * A help centre list: the questions of the chosen section, or on the first page those of the
 * section the activity was opened with, or else the sections themselves and a way to contact us.
 */
class QuestionFragment : HiltFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first page lists the section the activity was opened with, or else all sections.
        val request = if (arguments?.getBoolean("root") == true) {
            requireActivity().intent.getParcelableExtra<HelpCenterRequest>("redirectToAnswer")
        } else {
            viewModel.helpCenterRequest
        }
        setTitle(getString(request?.helpDeskTemplateId ?: R.string.help_center_title))
        return ComposeView(requireContext()).apply {
            setContent {
                if (request != null) {
                    // One row a question, laid out by the help page's list (CallbackDispatcher kind 8) and
                    // drawn by the help centre's question rows (a question without text gives none); a
                    // tap selects it and opens its answer.
                    LazyColumn { CallbackDispatcher(request, 8, viewModel).invoke(this) }
                } else {
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        viewModel.helpCenterContent.sections().forEach { section ->
                            Row(stringResource(section.helpDeskTemplateId)) {
                                viewModel.helpCenterRequest = section
                                viewModel.navigate(NavigateToSection(R.id.helpCenterQuestionFragment))
                            }
                        }
                        Row(stringResource(R.string.contact_us_title)) { viewModel.navigate(HelpCenterAction.SUPPORT) }
                    }
                }
            }
        }
    }

    @Composable
    private fun Row(text: String, onClick: () -> Unit) {
        Text(text = text, style = AppTypography.body1, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
        HorizontalDivider()
    }
}
