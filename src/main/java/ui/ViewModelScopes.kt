package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Composables that the rating's cards call. */
object ViewModelScopes {
    /** A rating question's [title] over the [subtitle] that says what to rate. */
    @Composable
    fun renderRating(modifier: Modifier, title: String, subtitle: String) {
        Column(modifier) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
