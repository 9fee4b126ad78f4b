/*
 * Compose UI for the order rating questionnaire, with one pager page per question. OrderRatingUI
 * finds its fragment from the hosting view and collects the view model's question list. It
 * remembers the pager state, a focus requester, and the loading and thanks flags, then passes them
 * both to the screen content and to the forward-click handler. The question composables hold no
 * state of their own: each draws the value it is given and reports a user choice through its
 * callback, so the caller owns the answers.
 */
package com.app.tgtg.activities.rating.questions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.findFragment
import app.rating.callbacks.HowMuchSpentSuspendLambda
import app.rating.callbacks.OnNextClick
import app.rating.callbacks.RatingQuestionsScreen
import c1.HowMuchSpentCallback
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import rating.RatingCategory
import reasons.FreshnessState

/** What the user liked about a well rated order; [code] is what the backend gets. */
enum class PositiveFeedback(override val code: String, override val label: Int) : reasons.RatingReason {
    /**
     * The chips are drawn in declaration order, because PositiveFeedback.entries is iterated as
     * declared, so reordering the entries reorders the chips on screen.
     */
    DELICIOUS("DELICIOUS_FOOD", R.string.item_view_item_badge_delicious_title),
    AMOUNT("GREAT_AMOUNT", R.string.item_view_item_badge_amount_title),
    VARIETY("GREAT_VARIETY", R.string.item_view_item_badge_variety_title),
    FRIENDLY_STAFF("FRIENDLY_STAFF", R.string.item_view_item_badge_friendly_staff_title),
    QUICK_COLLECTION("QUICK_COLLECTION", R.string.item_view_item_badge_quick_collection_title),
    VALUE("GREAT_VALUE", R.string.item_view_item_badge_value_title),
}

/**
 * The questionnaire as its pager screen ([RatingQuestionsScreen]) draws it in a constraint layout: the header with
 * skip ([onSkip]), the progress, one question a page and the forward button, whose last step shows the thanks and
 * then enters the rating through the fragment. [ratingQuestion], [onBackPress] and [onRatingEntered] are the
 * fragment's own steps, which the screen takes from the fragment itself.
 */
@Composable
fun OrderRatingUI(
    order: Order,
    ratingQuestion: @Composable (Int, FocusRequester, () -> Unit) -> Unit,
    onBackPress: () -> Unit,
    onSkip: () -> Unit,
    onRatingEntered: () -> Unit,
) {
    // findFragment throws when the composition is not hosted inside a RatingQuestionsFragment's
    // view, so this UI can only be shown from that fragment.
    val fragment = LocalView.current.findFragment<RatingQuestionsFragment>()
    val questions by fragment.viewModel.ratingQuestions.collectAsState()
    // The trailing lambda reads questions each time it is called, not when remember runs, so it
    // sees the latest list size even though the remember block runs only once.
    val pagerState = remember { f0.i0_2(0, 0f) { questions.size } }
    val focusRequester = remember { FocusRequester() }
    // loading and thanks survive recomposition and are the same state objects given to OnNextClick
    // and to the screen, so a change made by either one redraws the other.
    val loading = remember { mutableStateOf(false) }
    val thanks = remember { mutableStateOf(false) }
    // A software keyboard controller must be present, because the !! throws otherwise; this
    // handler is built anew on every recomposition rather than remembered.
    val onNext = OnNextClick(LocalSoftwareKeyboardController.current!!, rememberCoroutineScope(), fragment, pagerState, loading, thanks)
    val layoutScope = remember { p2.p_2() }
    ConstraintLayout(remember { p2.RatingConstraintSet() }, Modifier.fillMaxSize()) {
        RatingQuestionsScreen(layoutScope, onBackPress, order, fragment, pagerState, o0.r_2(onSkip), thanks, questions.size, onNext,
            thanks, loading, focusRequester).invoke(currentComposer, 0)
    }
    // The spend question's input takes the focus as its page shows.
    val shownPage = rememberUpdatedState(pagerState.currentPage)
    // The effect restarts whenever currentPage changes; shownPage lets the running block read the
    // page that is current now rather than the one it started with.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(pagerState.currentPage, block = HowMuchSpentSuspendLambda(fragment, f0.PagerState(shownPage),
        HowMuchSpentCallback { focusRequester.requestFocus() }, null) as suspend CoroutineScope.() -> Unit)
}

@Composable
fun PositiveFeedbackQuestion(
    ratingStatus: List<PositiveFeedback>,
    ratingComment: String,
    onItemSelected: (PositiveFeedback) -> Unit,
    commentValueChange: (String) -> Unit,
) {
    Column {
        Text(stringResource(R.string.discover_rating_title), style = MaterialTheme.typography.titleLarge)
        // An item shows as selected only while it is contained in ratingStatus; a click just
        // reports the item, and adding it or removing it is up to the caller.
        PositiveFeedback.entries.forEach { item ->
            FilterChip(selected = item in ratingStatus, onClick = { onItemSelected(item) }, label = { Text(stringResource(item.label)) })
        }
        // The free-text comment is passed through unchanged on every edit, with no filtering.
        OutlinedTextField(ratingComment, commentValueChange, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.order_rating_what_was_inside_hint)) })
    }
}

@Composable
fun BoolQuestion(question: String, value: Boolean?, onNo: () -> Unit, onYes: () -> Unit) {
    Column {
        Text(question, style = MaterialTheme.typography.titleLarge)
        Row {
            // A null value selects neither chip, so an unanswered question shows both chips
            // unselected.
            FilterChip(selected = value == true, onClick = onYes, label = { Text(stringResource(R.string.rating_yes)) })
            FilterChip(selected = value == false, onClick = onNo, label = { Text(stringResource(R.string.rating_no)) })
        }
    }
}

@Composable
fun HowMuchSpent(value: String, currency: String, focusRequester: FocusRequester, onInputUpdate: (String) -> Unit) {
    // An edit is kept if it is empty or matches the pattern: "12", "12," and "12.50" pass, while
    // "1.2.3", ",5" and "12a" fail. A failing edit is dropped, so the field keeps its old text.
    Column {
        Text(stringResource(R.string.rating_how_much_spent), style = MaterialTheme.typography.titleLarge)
        // A decimal amount: digits with one decimal separator, as the submit reads it.
        OutlinedTextField(value, { if (it.isEmpty() || it.matches(Regex("\\d+([.,]\\d*)?"))) onInputUpdate(it) },
            Modifier.fillMaxWidth().focusRequester(focusRequester), prefix = { Text(currency) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
    }
}

@Composable
fun RatingValueQuestion(category: RatingCategory, ratingValue: Int?, onValueChanged: (Int) -> Unit) {
    Column {
        Text(stringResource(category.question), style = MaterialTheme.typography.titleLarge)
        Row {
            // The range 1..5 is inclusive and gives five chips; a null ratingValue leaves all of
            // them unselected, and a click reports the chosen star count.
            for (stars in 1..5) {
                FilterChip(selected = ratingValue == stars, onClick = { onValueChanged(stars) }, label = { Text("$stars ★") })
            }
        }
    }
}

/**
 * A single-choice list: selection is decided by equality with selectedItem, so at most one equal
 * item is highlighted, and a null selectedItem highlights none.
 */
@Composable
fun ReasonSelection(headline: String, items: List<FreshnessState>, selectedItem: FreshnessState?, onItemSelected: (FreshnessState) -> Unit) {
    Column {
        Text(headline, style = MaterialTheme.typography.titleLarge)
        items.forEach { item ->
            FilterChip(selected = item == selectedItem, onClick = { onItemSelected(item) }, label = { Text(stringResource(item.label)) })
        }
    }
}
