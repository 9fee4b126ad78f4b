package com.app.tgtg.activities.helpdesk.ui.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpdesk.events.NavigateToSection
import app.ui.theme.AppTypography
import com.app.tgtg.R
import fragments.HelpCenterFragment

/** The help centre's topics: one row a section; a tap opens that section's questions. */
class TopicFragment : HelpCenterFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column {
                    H().helpCenterContent.sections().forEach { section ->
                        Text(stringResource(section.helpDeskTemplateId), style = AppTypography.body1, modifier = Modifier.fillMaxWidth()
                            .clickable {
                                H().helpCenterRequest = section
                                H().navigate(NavigateToSection(R.id.helpCenterQuestionFragment))
                            }.padding(16.dp))
                    }
                }
            }
        }
}
