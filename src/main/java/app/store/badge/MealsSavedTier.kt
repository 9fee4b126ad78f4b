package app.store.badge

import android.content.Context
import badges.StoreBadgeData
import com.app.tgtg.R

/** The meals-saved badge's tiers, highest first: a store gets the first whose [threshold] it reached. */
enum class MealsSavedTier(val threshold: Int, private val labelRes: Int) : StoreBadgeData {
    GOLD(1000, R.string.store_badge_tier_gold),
    SILVER(500, R.string.store_badge_tier_silver),
    BRONZE(100, R.string.store_badge_tier_bronze);

    override val iconRes: Int get() = R.drawable.store_badge_meals_saved
    override val title: Int get() = R.string.store_badge_meals_saved_title
    override val value: Int get() = threshold

    override fun label(context: Context): String = context.getString(labelRes)
}
