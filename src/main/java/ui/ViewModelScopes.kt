package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** Composables that the rating's cards call. */
object ViewModelScopes {
    /** A question's [title] over its [subtitle] in [style], the subtitle only when [showSubtitle]. */
    @Composable
    fun renderTitle(modifier: Modifier, title: String, subtitle: String, showSubtitle: Boolean, style: TextStyle) {
        Column(modifier) {
            Text(title, style = style)
            if (showSubtitle) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The reasons a question offers, [items] as chips, those in [selected] marked; a tap hands the item to [onToggle]
     * while [enabled]. A reason shows its label ([reasons.RatingReason]), anything else its text.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderList(modifier: Modifier, items: List<*>, selected: List<*>, enabled: Boolean, onToggle: Function1<*, *>) {
        Column(modifier) {
            for (item in items) {
                FilterChip(
                    selected = item in selected,
                    onClick = { (onToggle as (Any?) -> Any?)(item) },
                    label = { Text(if (item is reasons.RatingReason) stringResource(item.label) else item.toString()) },
                    enabled = enabled,
                )
            }
        }
    }

    /** A rating question's [title] over the [subtitle] that says what to rate. */
    @Composable
    fun renderRating(modifier: Modifier, title: String, subtitle: String) {
        Column(modifier) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
