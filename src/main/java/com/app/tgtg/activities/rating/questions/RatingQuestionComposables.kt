package com.app.tgtg.activities.rating.questions

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingViewModel
import com.app.tgtg.model.remote.order.Order
import rating.RatingCategory
import reasons.FreshnessState

/** What the user liked about a well rated order; [code] is what the backend gets. */
enum class PositiveFeedback(override val code: String, override val label: Int) : reasons.RatingReason {
    DELICIOUS("DELICIOUS_FOOD", R.string.item_view_item_badge_delicious_title),
    AMOUNT("GREAT_AMOUNT", R.string.item_view_item_badge_amount_title),
    VARIETY("GREAT_VARIETY", R.string.item_view_item_badge_variety_title),
    FRIENDLY_STAFF("FRIENDLY_STAFF", R.string.item_view_item_badge_friendly_staff_title),
    QUICK_COLLECTION("QUICK_COLLECTION", R.string.item_view_item_badge_quick_collection_title),
    VALUE("GREAT_VALUE", R.string.item_view_item_badge_value_title),
}

/**
 * The questionnaire: one question at a time ([ratingQuestion] draws the one of an index), with back,
 * skip and next; next on the last question enters the rating.
 */
@Composable
fun OrderRatingUI(
    order: Order,
    ratingQuestion: @Composable (Int, FocusRequester, () -> Unit) -> Unit,
    onBackPress: () -> Unit,
    onSkip: () -> Unit,
    onRatingEntered: () -> Unit,
) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember { ViewModelProvider(activity)[RatingViewModel::class.java] }
    val questions by viewModel.ratingQuestions.collectAsState()
    val index = remember { mutableIntStateOf(0) }
    val focusRequester = remember { FocusRequester() }
    val next: () -> Unit = {
        if (index.intValue < questions.size - 1) index.intValue += 1 else onRatingEntered()
    }
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = { if (index.intValue > 0) index.intValue-- else onBackPress() }) { Text(stringResource(R.string.back)) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onSkip) { Text(stringResource(R.string.order_rating_skip_question_alternate)) }
        }
        Text(order.storeNameAndBranch ?: order.storeName.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(16.dp))
        if (index.intValue < questions.size) ratingQuestion(index.intValue, focusRequester, next)
        Spacer(Modifier.height(24.dp))
        Button(onClick = next, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (index.intValue >= questions.size - 1) R.string.order_rating_submit else R.string.order_rating_next))
        }
    }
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
        PositiveFeedback.entries.forEach { item ->
            FilterChip(selected = item in ratingStatus, onClick = { onItemSelected(item) }, label = { Text(stringResource(item.label)) })
        }
        OutlinedTextField(ratingComment, commentValueChange, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.order_rating_what_was_inside_hint)) })
    }
}

@Composable
fun BoolQuestion(question: String, value: Boolean?, onNo: () -> Unit, onYes: () -> Unit) {
    Column {
        Text(question, style = MaterialTheme.typography.titleLarge)
        Row {
            FilterChip(selected = value == true, onClick = onYes, label = { Text(stringResource(R.string.rating_yes)) })
            FilterChip(selected = value == false, onClick = onNo, label = { Text(stringResource(R.string.rating_no)) })
        }
    }
}

@Composable
fun HowMuchSpent(value: String, currency: String, focusRequester: FocusRequester, onInputUpdate: (String) -> Unit) {
    Column {
        Text(stringResource(R.string.rating_how_much_spent), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(value, onInputUpdate, Modifier.fillMaxWidth().focusRequester(focusRequester), prefix = { Text(currency) })
    }
}

@Composable
fun RatingValueQuestion(category: RatingCategory, ratingValue: Int?, onValueChanged: (Int) -> Unit) {
    Column {
        Text(stringResource(category.question), style = MaterialTheme.typography.titleLarge)
        Row {
            for (stars in 1..5) {
                FilterChip(selected = ratingValue == stars, onClick = { onValueChanged(stars) }, label = { Text("$stars ★") })
            }
        }
    }
}

@Composable
fun ReasonSelection(headline: String, items: List<FreshnessState>, selectedItem: FreshnessState?, onItemSelected: (FreshnessState) -> Unit) {
    Column {
        Text(headline, style = MaterialTheme.typography.titleLarge)
        items.forEach { item ->
            FilterChip(selected = item == selectedItem, onClick = { onItemSelected(item) }, label = { Text(stringResource(item.label)) })
        }
    }
}
