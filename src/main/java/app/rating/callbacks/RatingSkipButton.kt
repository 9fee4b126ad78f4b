/*
 * Builds the bottom text button's content as a composable RowScope lambda, picks its label from
 * the three flags, and animates the text colour.
 */
package app.rating.callbacks

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as ThemeTypography
import com.app.tgtg.R
import sp.c_2

// Label of the bottom text button: skip, submit or next, with an animated colour
fun RatingSkipButton(
    returnToStartQuestion: Boolean,
    loading: Boolean,
    showPostSubmit: Boolean
): @Composable RowScope.() -> Unit = {
    c_2.a.a("RatingQuestionsBottom: alternate: $returnToStartQuestion")
    val text =
        if (loading) {
            // loading takes precedence over showPostSubmit. While loading is true, the label is
            // one of the two skip strings, the alternate one when returnToStartQuestion is set.
            if (returnToStartQuestion) stringResource(R.string.order_rating_skip_question_alternate) else stringResource(
                R.string.order_rating_skip_question
            )
        } else if (showPostSubmit) {
            stringResource(R.string.order_rating_submit)
        } else {
            stringResource(R.string.order_rating_next)
        }
    Text(
        text = text,
        style = ThemeTypography.textButton.run {
            // Only the colour of the textButton style is replaced, animating to Color18 while
            // loading and to Color24 otherwise.
            copy(color = animateColorAsState(if (loading) ColorPalette.Color18 else ColorPalette.Color24, label = "").value)
        }
    )
}
