package app.store.badge

import android.content.Context
import badges.StoreBadgeData
import com.app.tgtg.R

/** The months-on-platform badge's tiers, longest first: a store gets the first whose [threshold] it reached. */
enum class MonthsOnPlatformTier(val threshold: Int, private val labelRes: Int) : StoreBadgeData {
    GOLD(36, R.string.store_badge_tier_gold),
    SILVER(24, R.string.store_badge_tier_silver),
    BRONZE(12, R.string.store_badge_tier_bronze);

    override val iconRes: Int get() = R.drawable.store_badge_months_on_platform
    override val title: Int get() = R.string.store_badge_months_on_platform_title
    override val value: Int get() = threshold

    override fun label(context: Context): String = context.getString(labelRes)
}
