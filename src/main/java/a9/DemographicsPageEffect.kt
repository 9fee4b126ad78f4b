package a9

import app.demographics.ui.AnswerTracker
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens

/**
 * The demographics pager's effect keyed on the current page (app.ui.screens.ScreenContent kind 7): once a page
 * shows, its question is tracked as shown, through the same event as the answers.
 */
class g_2(
    @JvmField val fragment: DemographicsQuestionsFragment,
    @JvmField val screen: DemographicsScreens,
    @JvmField val continuation: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        AnswerTracker(fragment, screen, 0).invoke("view")
        return Unit
    }
}
