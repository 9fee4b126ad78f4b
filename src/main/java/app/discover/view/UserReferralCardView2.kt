/*
 * Shows a user referral card whose header tells how long is left, in days or else in hours, with
 * the number and its unit set in a FontSpan; the whole card is made clickable.
 * buildHighlightedText formats the string resource with '#' markers around the number and finds
 * the marked piece. It then styles that piece once the markers have become spaces.
 */
package app.discover.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscoverUserReferralBinding
import app.ui2.FontSpan
import app.util.setClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.UserReferralRow
import favorites.ActionDispatcher

class UserReferralCardView2(context: Context) : BucketView(context) {

    companion object {

        //Returns the string resource 'stringID' formatted with 'intToHighlight', with the number and its unit styled
        fun buildHighlightedText(intToHighlight: Int, stringID: Int, view: UserReferralCardView2): SpannableStringBuilder {
            val string = view.context.getString(stringID)
            // The resource gets three arguments: a '#' marker, the number and another '#', so
            // splitting on '#' isolates the number with its unit.
            val formattedString = String.format(string, "#", intToHighlight, "#")

            // Takes the first piece that contains the number's digits; if none does, the builder
            // is returned empty and the header shows nothing.
            val intAndUnitFromFormatedString = formattedString.split("#").find { string -> string.contains(intToHighlight.toString()) }
            // The indexes below are taken in this trimmed string, which is also the text the
            // builder shows.
            val formattedStringWhithoutBlank = formattedString.replace("#", " ").trim()
            val builder = SpannableStringBuilder()

            intAndUnitFromFormatedString?.let { safeIntAndUnit ->

                val intIndex = formattedStringWhithoutBlank.indexOf(safeIntAndUnit)

                builder.append(formattedStringWhithoutBlank)
                // The span reaches one character past each side of the piece, covering the spaces
                // left by the markers, and stays within the text. With "Only  3 days  left",
                // intIndex is 6 and the span runs from 5 to 13.
                builder.setSpan(
                    FontSpan(view.context, -4),
                    (intIndex - 1).coerceIn(0, builder.length),
                    (intIndex + safeIntAndUnit.length + 1).coerceIn(0, builder.length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return builder
        }
    }

    var binding: DiscoverUserReferralBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.discover_user_referral,
        this,
        true
    )

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is UserReferralRow) return

        val days = discoverRow.days
        val hours = discoverRow.hours

        binding.headerText.apply {
            // Days win over hours. Days 0 with hours 5 picks the plural hours string, and days 1
            // picks the singular day string whatever hours holds. Zero or negative values for both
            // leave the header empty.
            text = when {
                days > 1 -> buildHighlightedText(days, R.string.user_referral_discover_favorites_card_header_days, this@UserReferralCardView2)
                days == 1 -> buildHighlightedText(days, R.string.user_referral_discover_favorites_card_header_day, this@UserReferralCardView2)
                hours > 1 -> buildHighlightedText(hours, R.string.user_referral_discover_favorites_card_header_hours, this@UserReferralCardView2)
                hours == 1 -> buildHighlightedText(hours, R.string.user_referral_discover_favorites_card_header_hour, this@UserReferralCardView2)
                else -> SpannableStringBuilder()
            }
        }

        // Set on the card itself, with code 28.
        setClickListener(ActionDispatcher(28, this))
    }
}
