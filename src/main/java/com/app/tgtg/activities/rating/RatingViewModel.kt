/*
 * Holds the state of the post-order rating questionnaire. The overall rating from saved state
 * picks the questions, an experiment flag orders them, and each question maps to one pager step.
 * Answers live in MutableStateFlows that the screens write through the update functions. They read
 * them back under several alias names, so one flow can appear under three or four properties. The
 * spend question stays in the list but counts as hidden until the bought-anything-else answer is
 * true.
 */
package com.app.tgtg.activities.rating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.tgtg.model.remote.order.Order

import app.ui2.ExperimentFlag
import app.ui2.ExperimentManager

import app.order.repository.OrderRepository

import java.util.Currency

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import survey.RatingQuestion
import questions.RatingQuestion as QuestionStep
import reasons.FreshnessState
import com.app.tgtg.activities.rating.questions.PositiveFeedback

import tracking.EventTrackingManager

class RatingViewModel(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val experimentManager: ExperimentManager,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {
    /**
     * True when the repository holds another order from the same store with a different order id;
     * a null order list gives false.
     */
    val isReturningUser: Boolean
    val currencySymbol: String
    /**
     * Drives questionsFlow, so any new rating rebuilds the question list; this class only seeds it
     * from the saved rating, defaulting to 0.
     */
    val ratingFlow: MutableStateFlow<Int>
    val rating: StateFlow<Int>
    /**
     * Four general slots. The spend slot is null for orders excluded from expense rating, and
     * nulls are dropped when the steps are built.
     */
    val questions: ArrayList<RatingQuestion?>
    val questionsFlow: StateFlow<List<RatingQuestion?>>
    val eventsData: MutableSharedFlow<Any>
    val events: SharedFlow<Any>
    val orderItemsFlow: MutableStateFlow<List<Any>>
    val orderItems: StateFlow<List<Any>>
    val storeRatingFlow: MutableStateFlow<Int?>
    val storeRating: StateFlow<Int?>
    val foodRatingFlow: MutableStateFlow<Int?>
    val foodRating: StateFlow<Int?>
    val serviceRatingFlow: MutableStateFlow<Int?>
    val serviceRating: StateFlow<Int?>
    val priceRatingFlow: MutableStateFlow<Int?>
    val priceRating: StateFlow<Int?>
    val feedbackFlow: MutableStateFlow<String>
    val feedback: StateFlow<String>
    val reasonFlow: MutableStateFlow<String?>
    val reason: StateFlow<String?>
    val extraFlow: MutableStateFlow<Float?>
    val extra: StateFlow<Float?>
    val answerFlow: MutableStateFlow<Boolean?>
    val answer: StateFlow<Boolean?>
    val noteFlow: MutableStateFlow<String?>
    val note: StateFlow<String?>
    val commentFlow: MutableStateFlow<String>
    val comment: StateFlow<String>

    init {
        // The user has another order from the same store
        isReturningUser = orderRepository.orders?.any { order ->
            order.briefStoreInfo?.storeId == getCurrentOrder()?.storeId &&
                order.orderId != getCurrentOrder()?.orderId
        } ?: false
        val excludedFromExpenseRating = getCurrentOrder()?.isExcludedFromExpenseRating == true
        val initialRating = savedStateHandle.get<Int>("rating") ?: 0
        // Currency.getInstance throws IllegalArgumentException for an unrecognised code. With no
        // order, price or currency, the symbol is left empty.
        currencySymbol = getCurrentOrder()?.totalPrice?.currency?.let { Currency.getInstance(it).symbol } ?: ""
        ratingFlow = MutableStateFlow(initialRating)
        rating = ratingFlow
        questions = arrayListOf(
            if (isReturningUser) RatingQuestion.RETURNING_USER else RatingQuestion.SHOPPED_BEFORE,
            RatingQuestion.BOUGHT_ANYTHING_ELSE,
            if (excludedFromExpenseRating) null else RatingQuestion.HOW_MUCH_SPENT,
            RatingQuestion.BUY_AGAIN,
        )
        // Eager sharing keeps the value current from construction. The seed comes from the same
        // builder, so the first read needs no collector.
        questionsFlow = ratingFlow.map { buildQuestions(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, buildQuestions(initialRating))
        // With no replay or buffer, an emission made while nothing collects is dropped.
        eventsData = MutableSharedFlow()
        events = eventsData.asSharedFlow()
        orderItemsFlow = MutableStateFlow(emptyList())
        orderItems = orderItemsFlow
        storeRatingFlow = MutableStateFlow(null)
        storeRating = storeRatingFlow
        foodRatingFlow = MutableStateFlow(null)
        foodRating = foodRatingFlow
        serviceRatingFlow = MutableStateFlow(null)
        serviceRating = serviceRatingFlow
        priceRatingFlow = MutableStateFlow(null)
        priceRating = priceRatingFlow
        feedbackFlow = MutableStateFlow("")
        feedback = feedbackFlow
        reasonFlow = MutableStateFlow(null)
        reason = reasonFlow
        extraFlow = MutableStateFlow(null)
        extra = extraFlow
        answerFlow = MutableStateFlow(null)
        answer = answerFlow
        noteFlow = MutableStateFlow(null)
        note = noteFlow
        commentFlow = MutableStateFlow("")
        comment = commentFlow
    }

    /**
     * Only the spend question can be hidden: it shows when the answer is true, while null or false
     * hide it. An out-of-range position counts as visible. Positions here index questionsFlow,
     * which still holds the null slot, whereas canAdvance indexes the step list.
     */
    fun isQuestionVisible(position: Int): Boolean {
        val question = questionsFlow.value.getOrNull(position)
        return if (question == RatingQuestion.HOW_MUCH_SPENT) answer.value == true else true
    }

    /** The pager's name for [isQuestionVisible]: whether the page at [position] is shown, else next and back pass over it. */
    fun canAdvance(position: Int): Boolean =
        ratingQuestions.value.getOrNull(position) != QuestionStep.HOW_MUCH_SPENT || answer.value == true

    /**
     * Null when the saved state holds no order; every caller reads it afresh.
     */
    fun getCurrentOrder(): Order? {
        return savedStateHandle.get<Order>("order")
    }

    // Places the rating-specific questions before or after the general ones depending on the footfall experiment
    fun buildQuestions(rating: Int): List<RatingQuestion?> {
        // Ratings above 3 get one follow-up. Ratings of 3 and below get four: the bag, then the
        // collection, each rating followed by its what-went-wrong question.
        val ratingQuestions: List<RatingQuestion?> = if (rating > 3) {
            listOf(RatingQuestion.EXPERIENCE)
        } else {
            listOf(
                RatingQuestion.BAG_CONTENT,
                RatingQuestion.WHAT_WRONG_BAG,
                RatingQuestion.COLLECTION,
                RatingQuestion.WHAT_WRONG_COLLECTION,
            )
        }
        // A flag value containing footfall_last puts the general questions first; a missing flag
        // puts the rating questions first. For example, rating 5, no flag and a returning user
        // give EXPERIENCE, RETURNING_USER, BOUGHT_ANYTHING_ELSE, HOW_MUCH_SPENT, BUY_AGAIN.
        val flagValue = experimentManager.getFlagValue(ExperimentFlag.APP_CC_QUANTIFY_FOOTFALL)
        val quantifyFootfallLast = flagValue != null && flagValue.contains("footfall_last")
        return if (quantifyFootfallLast) {
            questions + ratingQuestions
        } else {
            ratingQuestions + questions
        }
    }

    // The answers that RatingQuestionsFragment reads and sends
    val overallRating: StateFlow<Int> get() = rating
    /**
     * Same flow as foodRating, so a value from updateContentRating shows up here.
     */
    val contentRating: StateFlow<Int?> get() = foodRating
    val contentReason = MutableStateFlow<FreshnessState?>(null)
    val serviceReason = MutableStateFlow<FreshnessState?>(null)
    val positiveFeedback = MutableStateFlow<List<PositiveFeedback>>(emptyList())
    val shoppedHereBefore = MutableStateFlow<Boolean?>(null)
    /**
     * Same flow as answer; a true value here reveals the spend question.
     */
    val boughtAnythingElse: StateFlow<Boolean?> get() = answer
    val howMuchSpent = MutableStateFlow("")
    val wentForQuaraRio = MutableStateFlow<Boolean?>(null)
    val wouldBuyAgain = MutableStateFlow<Boolean?>(null)
    val isReturningCustomer: Boolean get() = isReturningUser
    val currency: String get() = currencySymbol
    /**
     * Exposes the mutable flow behind events, so callers can emit to it.
     */
    val eventFlow: MutableSharedFlow<Any> get() = eventsData

    /** The questionnaire's steps, the pager's pages, in the order buildQuestions gives; next and back pass over the spend question unless [canAdvance]. */
    val ratingQuestions: StateFlow<List<QuestionStep>> = questionsFlow.map { list -> list.filterNotNull().flatMap { stepsOf(it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, questionsFlow.value.filterNotNull().flatMap { stepsOf(it) })

    /** The pager screen's names: the kinds of its pages and how many there are. */
    val questionKinds: StateFlow<List<QuestionStep>> get() = ratingQuestions
    /**
     * Tracks the size of the step list. For example, rating 2, no flag and an order excluded from
     * expense rating give four rating steps plus three general ones, so 7.
     */
    val count: StateFlow<Int> = ratingQuestions.map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, ratingQuestions.value.size)

    /**
     * Each listed question yields exactly one step. Any other constant yields none and never
     * reaches the pager.
     */
    private fun stepsOf(question: RatingQuestion): List<QuestionStep> = when (question) {
        RatingQuestion.EXPERIENCE -> listOf(QuestionStep.POSITIVE_FEEDBACK)
        RatingQuestion.BAG_CONTENT -> listOf(QuestionStep.CONTENT_RATING)
        RatingQuestion.WHAT_WRONG_BAG -> listOf(QuestionStep.CONTENT_REASON)
        RatingQuestion.COLLECTION -> listOf(QuestionStep.SERVICE_RATING)
        RatingQuestion.WHAT_WRONG_COLLECTION -> listOf(QuestionStep.SERVICE_REASON)
        RatingQuestion.RETURNING_USER -> listOf(QuestionStep.WENT_FOR_SURPRISE_BAG)
        RatingQuestion.SHOPPED_BEFORE -> listOf(QuestionStep.SHOPPED_HERE_BEFORE)
        RatingQuestion.BOUGHT_ANYTHING_ELSE -> listOf(QuestionStep.BOUGHT_ANYTHING_ELSE)
        RatingQuestion.HOW_MUCH_SPENT -> listOf(QuestionStep.HOW_MUCH_SPENT)
        RatingQuestion.BUY_AGAIN -> listOf(QuestionStep.OVERALL_SATISFACTION)
        else -> emptyList()
    }

    // The same answers under the names the pager screen's answer lambdas (app.rating.callbacks) store them by: the
    // yes/no answers numbered in the order of their questions (RatingQuestion), the scores and reasons of the bag's
    // content then of the collection, and the reasons liked.
    val firstYesNoAnswer: MutableStateFlow<Boolean?> get() = wentForQuaraRio
    val secondYesNoAnswer: MutableStateFlow<Boolean?> get() = shoppedHereBefore
    /**
     * This is answerFlow itself, which isQuestionVisible and canAdvance read through answer.
     */
    val thirdYesNoAnswer: MutableStateFlow<Boolean?> get() = answerFlow
    val fourthYesNoAnswer: MutableStateFlow<Boolean?> get() = wouldBuyAgain
    /**
     * The bag-content score is stored in foodRatingFlow.
     */
    val firstScoreAnswer: MutableStateFlow<Int?> get() = foodRatingFlow
    val secondScoreAnswer: MutableStateFlow<Int?> get() = serviceRatingFlow
    val firstReasonAnswer: MutableStateFlow<FreshnessState?> get() = contentReason
    val secondReasonAnswer: MutableStateFlow<FreshnessState?> get() = serviceReason
    val selectedRatingReasons: MutableStateFlow<List<PositiveFeedback>> get() = positiveFeedback
    val moneySpent: MutableStateFlow<String> get() = howMuchSpent

    // The answers once more, numbered as the pager screen checks them, in the order of the pages' kinds (QuestionStep):
    // the first question's answer is the reasons liked, with the comment as its detail.
    val firstQuestionAnswer: StateFlow<List<PositiveFeedback>> get() = positiveFeedback
    /**
     * The free-text comment, written only by updateComment.
     */
    val firstQuestionDetail: StateFlow<String> get() = comment
    val secondQuestionAnswer: StateFlow<Boolean?> get() = shoppedHereBefore
    val thirdQuestionAnswer: StateFlow<Boolean?> get() = wentForQuaraRio
    val fourthQuestionAnswer: StateFlow<Boolean?> get() = answer
    val fifthQuestionAnswer: StateFlow<String> get() = howMuchSpent
    val sixthQuestionAnswer: StateFlow<Boolean?> get() = wouldBuyAgain
    val seventhQuestionAnswer: StateFlow<Int?> get() = foodRating
    val eighthQuestionAnswer: StateFlow<Int?> get() = serviceRating
    val ninthQuestionAnswer: StateFlow<FreshnessState?> get() = contentReason
    val tenthQuestionAnswer: StateFlow<FreshnessState?> get() = serviceReason

    /** Whether the questions pager may be swiped: it moves by its next and back buttons, which check each answer. */
    val enablePagerScroll = MutableStateFlow(false)

    fun getOrder(): Order? = getCurrentOrder()

    /**
     * Each update writes one flow directly. StateFlow does not notify collectors when the new
     * value equals the current one.
     */
    fun updateContentRating(value: Int) { foodRatingFlow.value = value }
    fun updateServiceRating(value: Int) { serviceRatingFlow.value = value }
    fun updateContentReason(value: FreshnessState) { contentReason.value = value }
    fun updateServiceReason(value: FreshnessState) { serviceReason.value = value }
    fun updateComment(value: String) { commentFlow.value = value }
    fun updateShoppedHereBefore(value: Boolean) { shoppedHereBefore.value = value }
    /**
     * True makes the spend page visible and passable; false hides it again but keeps howMuchSpent
     * as typed.
     */
    fun updateBoughtAnythingElse(value: Boolean) { answerFlow.value = value }
    fun updateHowMuchSpent(value: String) { howMuchSpent.value = value }
    fun updateWentForQuaraRio(value: Boolean) { wentForQuaraRio.value = value }
    fun updateWouldBuyAgain(value: Boolean) { wouldBuyAgain.value = value }

    fun togglePositiveFeedback(item: PositiveFeedback) {
        // Membership uses equals, and a new list is built each time so collectors see the change.
        // For example, toggling B on [A] gives [A, B], and then toggling A gives [B].
        positiveFeedback.value = if (item in positiveFeedback.value) positiveFeedback.value - item else positiveFeedback.value + item
    }
}
