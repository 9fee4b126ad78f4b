/*
 * Sends a demographics question action as an analytics event through the fragment's view model,
 * tagged with the question screen and the action string passed to the call.
 */
package app.demographics.ui

import tracking.AnalyticsParam
import tracking.TrackingEvent
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens

/**
 * Tracks the action taken on a demographics question.
 */
class AnswerTracker(
    private val fragment: DemographicsQuestionsFragment,
    private val screens: DemographicsScreens,
    private val caseIndex: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The question parameter is screens.toString(), so the logged value depends on how
        // DemographicsScreens renders itself.
        fragment.viewModel.trackEvent(
            TrackingEvent.TEMP_ACTION_DEMOGRAPHICS_QUESTION,
            mapOf(
                AnalyticsParam.QUESTION to screens.toString(),
                AnalyticsParam.ACTION to it
            )
        )
    }
}
