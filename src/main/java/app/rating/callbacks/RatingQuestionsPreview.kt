/*
 * Composable lambda that renders the rating header indicator with the captured modifier, value and
 * defaultFlags. It passes changedFlags with its lowest bit set through a6.f_2.Y0.
 */
package app.rating.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ratingheader.RatingHeader

class RatingQuestionsPreview(
    private val modifier: Modifier,
    private val value: Int,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        RatingHeader.renderIndicator(modifier, value, composer, a6.f_2.Y0(changedFlags or 1), defaultFlags)
    }
}
