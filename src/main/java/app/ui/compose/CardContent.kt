package app.ui.compose

import com.app.tgtg.R

/**
 * The rating card's row of five stars in compiled form: stars up to [rating] take [activeColor], the rest
 * [inactiveColor]; tapping star n hands n to [onRatingChanged]. Drawn on the stand-in composer.
 */
object CardContent {
    const val STAR_COUNT = 5

    @JvmStatic
    fun create(modifier: z0.m_2?, rating: Int, activeColor: Long, inactiveColor: Long,
               onRatingChanged: (Any?) -> Any?, composer: o0.x_2, changed: Int, defaults: Int) {
        val row = modifier ?: z0.j_2.c
        for (star in 1..STAR_COUNT) {
            val color = if (star <= rating) activeColor else inactiveColor
            val starModifier = androidx.compose.foundation.a_2.j(androidx.compose.foundation.a_2.f(row, color), null,
                null, true, null, { onRatingChanged(star) }, 0)
            androidx.compose.foundation.a_2.c(drawables.DrawableResources.painterFor(R.drawable.system_icon_star_filled, composer),
                null, starModifier, null, null, 1f, null, composer, 0, 0)
        }
    }
}
