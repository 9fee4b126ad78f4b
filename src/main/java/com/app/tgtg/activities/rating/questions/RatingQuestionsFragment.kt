/*
 * Hosts the order rating questionnaire as a Compose screen and, on skip or completion, turns the
 * collected answers into an activity result, a rating upload and two tracking events. Each page
 * calls renderQuestion with its index, which reads the current answer from the activity-scoped
 * RatingViewModel's StateFlows and writes the user's choice back through its update methods.
 * finishWithRating later reads those same StateFlow values, so the view model is the only state
 * the pages and the finishing step share. The skip and finish callbacks call finishWithRating
 * before finishing the activity, so the result is set before the activity closes.
 */
package com.app.tgtg.activities.rating.questions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.rating.callbacks.HowMuchSpentSuspendLambda
import c1.HowMuchSpentCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import questions.RatingQuestion
import rating.RatingCategory
import reasons.DeepLinkHandlerFunction
import reasons.FreshnessState
import nb.RatingSource
import tracking.AnalyticsParam
import tracking.TrackingEvent

class RatingQuestionsFragment : Fragment() {

    /**
     * Scoped to the host activity rather than to this fragment, so every page and finishWithRating
     * read and write the same answer state for as long as the activity lives.
     */
    val viewModel: RatingViewModel by activityViewModels()

    /**
     * Does not close the activity itself; both callers call finish right after it. showFreshness
     * is true only when the rating is completed and false on skip, so a skipped rating carries no
     * FOOD_NOT_FRESH extra.
     */
    fun finishWithRating(showFreshness: Boolean) {
        val intent = Intent()
        if (showFreshness) {
            // This is true only when the chosen content reason is CONTENT_NOT_FRESH and the order
            // allows the best-before explainer. A missing order makes the second check false, so
            // the flag is false too.
            val foodNotFreshButBestBeforeShown = viewModel.contentReason.value == FreshnessState.CONTENT_NOT_FRESH &&
                viewModel.getOrder()?.canShowBestBeforeExplainer == true
            intent.putExtra("FOOD_NOT_FRESH", foodNotFreshButBestBeforeShown)
        }
        intent.putExtra("ORDER_RATING", viewModel.overallRating.value)
        intent.putExtra("orderId", viewModel.getOrder()?.orderId)
        // The same result code 128 is set on both the skip and the completed path. The extras
        // above tell the two apart.
        requireActivity().setResult(128, intent)

        val model = viewModel
        val order = model.getOrder()
        // With no order, nothing is uploaded, but the activity result above and the tracking below
        // still go out.
        if (order != null) {
            val orderId = order.orderId
            // A returning customer is sent as shoppedHereBefore = true whatever they answered. The
            // spend text is sent as typed, with commas swapped for points only, so "12,50" goes
            // out as "12.50" and is not checked as a number.
            val overall = model.overallRating.value
            // Unanswered sub-ratings fall back to the overall rating
            val orderRating = OrderRatingItem(
                Rating(overall),
                Rating(
                    model.contentRating.value ?: overall,
                    model.contentReason.value?.let { listOf(it.code) }
                ),
                Rating(
                    model.serviceRating.value ?: overall,
                    model.serviceReason.value?.let { listOf(it.code) }
                ),
                model.positiveFeedback.value.map { it.code },
                model.comment.value,
                shoppedHereBefore = model.isReturningCustomer || model.shoppedHereBefore.value == true,
                boughtAnythingElse = model.boughtAnythingElse.value,
                howMuchSpent = model.howMuchSpent.value.replace(",", "."),
                wentForQuaraRio = model.wentForQuaraRio.value
            )
            val wouldBuyAgain = model.wouldBuyAgain.value
            val repository = model.orderRepository
            // The upload runs in a fresh IO scope not bound to the fragment or activity lifecycle,
            // so it keeps running after finish. The repository's ratingJob field is overwritten
            // with this job each time.
            repository.ratingJob = CoroutineScope(Dispatchers.IO).launch {
                repository.rateOrder(orderId, orderRating, wouldBuyAgain)
            }
        }

        val overallRating = model.overallRating.value
        // The content and service values fall back to the overall rating the same way the upload
        // does. For example, overall 4 with service unanswered tracks SERVICE as 4.
        val analyticsRatings = mutableMapOf<AnalyticsParam, Any>(
            AnalyticsParam.OVERALL to overallRating,
            AnalyticsParam.CONTENT to (model.contentRating.value ?: overallRating),
            AnalyticsParam.SERVICE to (model.serviceRating.value ?: overallRating)
        )

        // The source comes from the view model's saved state under the "source" key and falls back
        // to RatingSource.ORDER when that key is absent.
        analyticsRatings[AnalyticsParam.SOURCE] =
            (model.savedStateHandle.get<RatingSource>("source")
                ?: RatingSource.ORDER).trackingValue

        // With no feedback chosen, this is an empty list rather than a missing key.
        analyticsRatings[AnalyticsParam.POSITIVE_FEEDBACK] =
            model.positiveFeedback.value.map { it.code }

        // Reasons are added only when one was picked, so an unanswered reason leaves its key out
        // of the map instead of storing null.
        model.contentReason.value?.let { analyticsRatings[AnalyticsParam.CONTENT_REASON] = it.code }
        model.serviceReason.value?.let { analyticsRatings[AnalyticsParam.SERVICE_REASON] = it.code }
        // Only whether a comment exists is tracked; the comment text itself never enters the
        // analytics map.
        analyticsRatings[AnalyticsParam.CONTENT_DESCRIBED] = model.comment.value.isNotEmpty()
        model.getOrder()?.let { analyticsRatings[AnalyticsParam.ORDER_ID] = it.orderId }
        model.boughtAnythingElse.value?.let { analyticsRatings[AnalyticsParam.BOUGHT_ANYTHING_ELSE] = it }

        // Yes/no answers are tracked only once answered. An unanswered question leaves its key
        // absent, while the upload passes the null through.
        model.shoppedHereBefore.value?.let {
            analyticsRatings[AnalyticsParam.SHOPPED_HERE_BEFORE] = it
        }
        model.wouldBuyAgain.value?.let {
            analyticsRatings[AnalyticsParam.WOULD_BUY_AGAIN] = it
        }
        // The WENT_FOR_SURPRISE_BAG key carries the wentForQuaraRio answer.
        model.wentForQuaraRio.value?.let {
            analyticsRatings[AnalyticsParam.WENT_FOR_SURPRISE_BAG] = it
        }

        // Unlike the upload, tracking parses the spend into a float. "12,50" gives 12.5, while
        // "1,2,3" becomes "1.2.3", which fails to parse, so the key is left out.
        if (model.howMuchSpent.value.isNotEmpty()) {
            model.howMuchSpent.value.replace(",", ".").toFloatOrNull()?.let { analyticsRatings[AnalyticsParam.HOW_MUCH_SPENT] = it }
        }
        model.getOrder()?.orderType?.let { analyticsRatings[AnalyticsParam.ITEM_TYPE] = it }

        val eventTrackingManager = model.eventTrackingManager
        // Both events receive the same map instance.
        eventTrackingManager.track(TrackingEvent.CORE_PURCHASE_RATED, analyticsRatings)
        eventTrackingManager.track(TrackingEvent.BRAZE_CORE_PURCHASE_RATED, analyticsRatings)
    }

    /**
     * Sets the window to draw behind the system bars. If the view model has no order, the
     * ComposeView is returned with no content and the screen stays empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        val view = ComposeView(requireContext())
        viewModel.getOrder()?.let {
            view.setContent {
                // Back finishes without setting a result or uploading. The focus effect is keyed
                // on the page index, so it runs again each time a different page is shown.
                OrderRatingUI(
                    order = it,
                    ratingQuestion = { question, focusRequester, moveToNextQuestion ->
                        renderQuestion(this@RatingQuestionsFragment, question, focusRequester, moveToNextQuestion)
                        // The spend question's input takes the focus as its page shows.
                        val shownPage = rememberUpdatedState(question)
                        @Suppress("UNCHECKED_CAST")
                        LaunchedEffect(question, block = HowMuchSpentSuspendLambda(this@RatingQuestionsFragment, f0.PagerState(shownPage),
                            HowMuchSpentCallback { focusRequester.requestFocus() }, null) as suspend CoroutineScope.() -> Unit)
                    },
                    onBackPress = {
                        requireActivity().finish()
                    },
                    onSkip = {
                        finishWithRating(false)
                        requireActivity().finish()
                    },
                    onRatingEntered = {
                        finishWithRating(true)
                        requireActivity().finish()
                    }
                )
            }
        }
        return view
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** renderQuestion in the form the question's content lambda calls it, on [composer]. */
        @JvmStatic
        fun questionContent(
            fragment: RatingQuestionsFragment?,
            question: Int,
            focusRequester: FocusRequester?,
            moveToNextQuestion: Function0<*>?,
            composer: androidx.compose.runtime.Composer?,
            changed: Int,
        ) = orderui.OrderComposables.runComposable(composer!!, changed) {
            // The fragment, focus requester and composer are asserted non-null and throw if null.
            // A null moveToNextQuestion is tolerated, and the wrapper then does nothing when a
            // page tries to advance.
            renderQuestion(fragment!!, question, focusRequester!!) { moveToNextQuestion?.invoke() }
        }

        /** The question at [question] run on [composer], as the pager's page content calls it. */
        @JvmStatic
        fun QuestionPage(fragment: RatingQuestionsFragment, question: Int, focusRequester: FocusRequester, moveToNextQuestion: () -> Unit, composer: androidx.compose.runtime.Composer?, changed: Int) =
            questionContent(fragment, question, focusRequester, moveToNextQuestion, composer, changed)

        /**
         * question is an index into the view model's questionnaire, not the question itself.
         * Reading the questionnaire through collectAsState makes the page recompose when the list
         * changes, so the same index can show a different question.
         */
        @Composable
        private fun renderQuestion(
            fragment: RatingQuestionsFragment,
            question: Int,
            focusRequester: FocusRequester,
            moveToNextQuestion: () -> Unit,
        ) {
            val viewModel = fragment.viewModel
            val ratingQuestions = viewModel.ratingQuestions.collectAsState()
            val questionnaire = ratingQuestions.value
            // Any value not matched below falls to the else branch and renders nothing.
            val questionToRender = questionnaire[question]
            when (questionToRender) {
                RatingQuestion.POSITIVE_FEEDBACK -> {
                    // Neither callback advances the pager, so a user can toggle several feedback
                    // items and edit the comment on one page.
                    PositiveFeedbackQuestion(
                        ratingStatus = viewModel.positiveFeedback.collectAsState().value,
                        ratingComment = viewModel.comment.collectAsState().value,
                        onItemSelected = { fragment.viewModel.togglePositiveFeedback(it) },
                        commentValueChange = { fragment.viewModel.updateComment(it) }
                    )
                }

                RatingQuestion.SHOPPED_HERE_BEFORE -> {
                    // Each yes/no page stores the answer and then advances at once. A tap on the
                    // already-stored answer still moves on.
                    BoolQuestion(
                        question = stringResource(R.string.order_rating_shopped_before),
                        value = viewModel.shoppedHereBefore.collectAsState().value,
                        onNo = {
                            fragment.viewModel.updateShoppedHereBefore(false)
                            moveToNextQuestion()
                        },
                        onYes = {
                            fragment.viewModel.updateShoppedHereBefore(true)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.WENT_FOR_SURPRISE_BAG -> {
                    BoolQuestion(
                        question = stringResource(R.string.order_rating_return_for_surprise_bag),
                        value = viewModel.wentForQuaraRio.collectAsState().value,
                        onNo = {
                            fragment.viewModel.updateWentForQuaraRio(false)
                            moveToNextQuestion()
                        },
                        onYes = {
                            fragment.viewModel.updateWentForQuaraRio(true)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.BOUGHT_ANYTHING_ELSE -> {
                    BoolQuestion(
                        question = stringResource(R.string.order_rating_bought_anything_else),
                        value = viewModel.boughtAnythingElse.collectAsState().value,
                        onNo = {
                            fragment.viewModel.updateBoughtAnythingElse(false)
                            moveToNextQuestion()
                        },
                        onYes = {
                            fragment.viewModel.updateBoughtAnythingElse(true)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.HOW_MUCH_SPENT -> {
                    // Spend input is stored as raw text on every keystroke and never advances on
                    // its own. The focus requester passed here is the one the page's launched
                    // effect requests focus on.
                    HowMuchSpent(
                        value = viewModel.howMuchSpent.collectAsState().value,
                        currency = viewModel.currency,
                        focusRequester = focusRequester,
                        onInputUpdate = { fragment.viewModel.updateHowMuchSpent(it) }
                    )
                }

                RatingQuestion.OVERALL_SATISFACTION -> {
                    BoolQuestion(
                        question = stringResource(R.string.order_rating_would_buy_again),
                        value = viewModel.wouldBuyAgain.collectAsState().value,
                        onNo = {
                            fragment.viewModel.updateWouldBuyAgain(false)
                            moveToNextQuestion()
                        },
                        onYes = {
                            fragment.viewModel.updateWouldBuyAgain(true)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.CONTENT_RATING -> {
                    // Picking a value stores it and advances. That stored value replaces the
                    // overall-rating fallback in both the upload and tracking.
                    RatingValueQuestion(
                        category = RatingCategory.CONTENT,
                        ratingValue = viewModel.contentRating.collectAsState().value,
                        onValueChanged = {
                            fragment.viewModel.updateContentRating(it)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.SERVICE_RATING -> {
                    RatingValueQuestion(
                        category = RatingCategory.SERVICE,
                        ratingValue = viewModel.serviceRating.collectAsState().value,
                        onValueChanged = {
                            fragment.viewModel.updateServiceRating(it)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.CONTENT_REASON -> {
                    // The content reason picked here also decides the FOOD_NOT_FRESH result extra,
                    // besides feeding the upload and the CONTENT_REASON key.
                    ReasonSelection(
                        headline = stringResource(R.string.order_rating_what_was_wrong_contents),
                        items = DeepLinkHandlerFunction.contentReasons,
                        selectedItem = viewModel.contentReason.collectAsState().value,
                        onItemSelected = {
                            fragment.viewModel.updateContentReason(it)
                            moveToNextQuestion()
                        }
                    )
                }

                RatingQuestion.SERVICE_REASON -> {
                    // The service reason picked here becomes the only entry in the upload's
                    // service reason list and the SERVICE_REASON tracking value.
                    ReasonSelection(
                        headline = stringResource(R.string.order_rating_what_was_wrong),
                        items = DeepLinkHandlerFunction.serviceReasons,
                        selectedItem = viewModel.serviceReason.collectAsState().value,
                        onItemSelected = {
                            fragment.viewModel.updateServiceReason(it)
                            moveToNextQuestion()
                        }
                    )
                }

                else -> {}
            }
        }
    }
}
