package com.app.tgtg.activities.demographics.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.demographics.ui.DemographicsNavigationCoroutine
import f0.g0_2
import o0.o1_2
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.demographics.ui.AnswerTracker
import app.demographics.ui.DemographicsAnswerHandler
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.coroutines.launch
import tracking.AnalyticsParam
import tracking.TrackingEvent
import valravik.BirthDateUpdate
import valravik.DietaryUpdate
import valravik.GenderUpdate

/**
 * The demographics questions, one page each for the screens the app settings name; each answer
 * or skip is sent at once, and the last page leads to the thanks screen.
 */
class DemographicsQuestionsFragment : Fragment() {

    val viewModel by activityViewModels<DemographicsViewModel>()

    /** The questions' view model under its minified name (its c is the screens to ask). */
    fun n(): DemographicsViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screens = DemographicsScreens.of(viewModel.demographicsRepo.getSettings().demographicScreens)
        return ComposeView(requireContext()).apply {
            setContent { QuestionsScreen(screens) }
        }
    }

    @Composable
    fun QuestionsScreen(screens: List<DemographicsScreens>) {
        var page by remember { mutableStateOf(0) }
        val screen = screens[page]
        // The first commit's pager step: the next page, or after the last the thanks screen (its two
        // completion flags are the left-out pager content's animation, which nothing here draws).
        val pager = remember { g0_2(0) { screens.size } }
        val scope = rememberCoroutineScope()
        val next: () -> Unit = {
            scope.launch {
                DemographicsNavigationCoroutine(pager, o1_2(false), o1_2(false), this@DemographicsQuestionsFragment)
                page = pager.i()
            }
        }
        Column(modifier = Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
            TextButton(onClick = { close(screen) }) { Text(stringResource(R.string.demographics_close)) }
            Text(text = getString(screen.question), style = AppTypography.questionStyle, modifier = Modifier.padding(top = 16.dp))
            Text(text = getString(screen.details), style = AppTypography.body1, modifier = Modifier.padding(vertical = 8.dp))
            QuestionPage(this@DemographicsQuestionsFragment, screen, next)
            TextButton(onClick = { skip(screen); next() }) { Text(stringResource(R.string.demographics_skip_question)) }
        }
    }

    /** A skipped question is sent with its answer left out, which marks it skipped. */
    private fun skip(screen: DemographicsScreens) {
        AnswerTracker(this, screen, 0).invoke("skip")
        val block = when (screen) {
            DemographicsScreens.GENDER -> GenderUpdate(viewModel, null, null)
            DemographicsScreens.BIRTH_DATE -> BirthDateUpdate(viewModel, null, null)
            DemographicsScreens.DIETARY_PREFERENCE -> DietaryUpdate(viewModel, null, null)
        }
        viewModel.viewModelScope.launch(block = block)
    }

    /** Closing dismisses all the questions for good and leaves the screen (the first commit's close, kind 21). */
    private fun close(screen: DemographicsScreens) {
        app.ui3.DispatchLambda(this, 21, screen).invoke()
    }

    companion object {
        /** The companion under its minified name, as the first commit's lambdas read it before calling the fragment. */
        val c: Companion get() = this

        /** The answers of one question; choosing one sends it and moves on through [onDone]. */
        @Composable
        fun QuestionPage(fragment: DemographicsQuestionsFragment, screen: DemographicsScreens, onDone: () -> Unit) {
            val track = AnswerTracker(fragment, screen, 0)
            when (screen) {
                DemographicsScreens.GENDER -> UserGender.entries.forEach { gender ->
                    AnswerButton(gender.res) { track("answer"); DemographicsAnswerHandler(fragment, onDone, 0).invoke(gender) }
                }
                DemographicsScreens.BIRTH_DATE -> {
                    var birthDate by remember { mutableStateOf("") }
                    OutlinedTextField(value = birthDate, onValueChange = { birthDate = it }, modifier = Modifier.fillMaxWidth())
                    // Only a date the backend takes (yyyy-MM-dd, not ahead) goes on; until then the page offers to skip.
                    val valid = runCatching { !java.time.LocalDate.parse(birthDate.trim()).isAfter(java.time.LocalDate.now()) }.getOrDefault(false)
                    if (valid) AnswerButton(R.string.demographics_continue) {
                        track("answer")
                        DemographicsAnswerHandler(fragment, onDone, 1).invoke(birthDate.trim())
                    }
                }
                DemographicsScreens.DIETARY_PREFERENCE -> DietaryPreferences.entries.forEach { diet ->
                    AnswerButton(diet.res) { track("answer"); DemographicsAnswerHandler(fragment, onDone, 2).invoke(diet) }
                }
            }
        }

        /** [QuestionPage] run on [composer], as the pager's page content calls it. */
        @JvmStatic
        @JvmName("restartQuestionPage")
        fun QuestionPage(fragment: DemographicsQuestionsFragment, screen: DemographicsScreens, onDone: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
            orderui.OrderComposables.runComposable(composer!!, changed) { QuestionPage(fragment, screen, onDone) }

        @Composable
        private fun AnswerButton(label: Int, onClick: () -> Unit) {
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Text(stringResource(label)) }
        }
    }
}
