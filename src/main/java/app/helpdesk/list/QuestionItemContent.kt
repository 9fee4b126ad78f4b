/*
 * Draws each help-centre question as a lazy-list row, and turns a tap on a row into navigation to
 * that question's answer. The list calls invoke with the row's index, and invoke passes it to the
 * stored composable lambda. The lambda reads the question at that index and stores it in the
 * shared view model before sending the navigation event.
 */
package app.helpdesk.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope as LazyRowScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpdesk.events.NavigateToAnswer
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import helpdesk.HelpDeskQuestion

/**
 * The row of one help-centre question in a lazy list: its text, and a tap that selects the question
 * and moves on to its answer.
 */
class QuestionItemContent(
    private val questions: List<HelpDeskQuestion>,
    private val model: HelpCenterViewModel,
    private val kind: Int,
) : Function4<LazyRowScope, Int, Composer, Int, Unit> {

    /**
     * The index comes from the lazy list and must lie within questions; a question without
     * questionTxt shows its titleTxt instead.
     */
    private val content: @Composable LazyRowScope.(Int) -> Unit = { index ->
        val question = questions[index]
        Text(
            text = stringResource(question.questionTxt ?: question.titleTxt),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // This is set first, so the question is chosen before the answer screen is
                    // asked for.
                    model.selectedQuestion = question
                    model.navigate(NavigateToAnswer(R.id.helpCenterAnswerFragment))
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
        HorizontalDivider()
    }

    /**
     * A compiled composable lambda takes the composer and change flags after its receiver and
     * argument, so this cast passes the list's arguments through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyRowScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyRowScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
