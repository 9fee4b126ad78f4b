/*
 * A referral card in the bucket list that inflates its binding into itself and opens the
 * invite-friends screen with slide animations. Its companion builds the card's text and puts a
 * FontSpan over the part that holds the value.
 */
package com.app.tgtg.activities.main.fragments.favorites

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscoverUserReferralBinding
import tracking.EventTrackingManager
import app.ui2.FontSpan as ManufacturerPagingAdapter
import app.browse.list.BaseBucketView
import com.app.tgtg.R
import dagger.hilt.android.internal.managers.g_2
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity

class UserReferralCardView(context: Context, attrs: AttributeSet?) :
  BaseBucketView(context, attrs, 0) {
  var binding: DiscoverUserReferralBinding

  lateinit var eventTrackingManager: EventTrackingManager

  init {
    // Inflated with this view as parent and attached to it; the layout params give full width and
    // wrapped height inside a RecyclerView.
    binding = DiscoverUserReferralBinding.inflate(LayoutInflater.from(context), this, true)
    layoutParams = RecyclerView.LayoutParams(-1, -2)
  }

  /** Opens the invite-friends screen, where the user shares the referral. */
  fun openUserReferralFullscreen() {
    val activity = g_2.b(context) as Activity
    activity.startActivity(Intent(activity, InviteFriendsActivity::class.java))
    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
  }

  companion object {
    const val initialIndex = 0

    // Formats the text with the value wrapped in '#' markers and highlights the part holding the value
    @JvmStatic
    fun buildHighlightedText(bonusPrice: Int, text: Int, view: UserReferralCardView): SpannableStringBuilder {
      val bonusText = view.context.getString(text)
      // Value 5 with the string "Get %1$s%2$d%3$s off" formats to "Get #5# off", and the piece "5"
      // is picked. The plain text is "Get  5  off", and the span covers indexes 4 to 7: the value
      // and one space on each side. If no piece holds the value, an empty builder is returned.
      val t = String.format(bonusText, "#", bonusPrice, "#")
      val wrappedStringToHighlight = t.split("#").firstOrNull { it.contains(bonusPrice.toString()) }
      val plainText: String = t.replace("#", " ").trim()
      val spannableStringBuilder = SpannableStringBuilder()
      if (wrappedStringToHighlight != null) {
        val index = plainText.indexOf(wrappedStringToHighlight)
        // maxOf and minOf keep the span inside the text when the value sits at its start or end.
        val startIndex = maxOf(index - 1, 0)
        val endIndex = minOf(wrappedStringToHighlight.length + index + 1, plainText.length)
        spannableStringBuilder.append(plainText)
        spannableStringBuilder.setSpan(ManufacturerPagingAdapter(view.context, -4), startIndex, endIndex, 33)
      }
      return spannableStringBuilder
    }
  }
}
