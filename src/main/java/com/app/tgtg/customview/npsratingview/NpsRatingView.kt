/*
 * Shows a list of NPS rating items in a swipeable pager with dot indicators and passes item
 * updates and dismissals up to a parent listener. The init block inflates the layout, looks up the
 * dot TabLayout and the ViewPager2, and registers a page callback. bindRatings (or setItems) must
 * run before any page scroll or dismissal, because it sets the lateinit list and parent callback.
 * It also gives the adapter this view as its listener. When the last remaining item is dismissed,
 * the view first shrinks and fades out, then tells the parent. bindRatings restores the view's
 * scale and alpha afterwards.
 */
package com.app.tgtg.customview.npsratingview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MultiLayoutBinding2
import com.app.tgtg.R
import com.google.android.material.tabs.TabLayout
import app.ui2.AnimatorCallbacks
import listutil.toArrayList
import app.nps.NpsItem
import app.nps.NpsItemListener
import app.nps.NpsRatingAdapter
import com.google.android.material.tabs.TabLayoutMediator as TabDotsMediator
import ui.dpToPx
import viewutil.ViewFinder

class NpsRatingView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs), NpsItemListener {

  companion object {
    const val defaultPosition = 0
  }

  private val binding: MultiLayoutBinding2
  private lateinit var ratingList: ArrayList<NpsItem>
  lateinit var parentRatingCallback: NpsItemListener
  /**
   * True only while the last-item shrink animation runs, so dismissals arriving during it are
   * ignored; the animation's end callback clears it.
   */
  var dismissing = false
  private val aboutTabLayout: TabLayout get() = binding.anchorView as TabLayout
  private val ratingViewPager: ViewPager2 get() = binding.data as ViewPager2

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.nps_rating_root, this, false)
    // A layout without this ID fails at construction with a NullPointerException that names the
    // missing resource.
    val aboutTabLayout = ViewFinder.findChildViewById(view, R.id.aboutTabLayout) as TabLayout?
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.aboutTabLayout))
      )
    val ratingViewPager = ViewFinder.findChildViewById(view, R.id.npsViewPager2) as ViewPager2?
      ?: throw NullPointerException(
        "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.npsViewPager2))
      )
    binding = MultiLayoutBinding2(view as LinearLayout, aboutTabLayout, ratingViewPager, 4)
    addView(binding.root)

    ratingViewPager.registerOnPageChangeCallback(
      object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) {
          // Reports the item under the scrolled page to the parent. Any scroll before bindRatings
          // has set ratingList throws on the lateinit access.
          onItemUpdated(ratingList[position], position)
          super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
      }
    )
  }

  override fun onItemUpdated(item: NpsItem, position: Int) {
    parentRatingCallback.onItemUpdated(item, position)
  }

  override fun onItemDismissed(position: Int) {

    if (!dismissing) {
      // With two or more items the parent handles removal at once and no animation runs.
      if (ratingList.size > 1) {
        parentRatingCallback.onItemDismissed(position)
      } else {
        // Set before the animation starts so that a second dismissal during the 100 ms run does
        // nothing.
        dismissing = true
        binding.root.apply {
          animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(100)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(
              AnimatorCallbacks(onEndCallback = {
                dismissing = false
                parentRatingCallback.onItemDismissed(position)
              })
            )
            .start()
        }
      }
    }
  }

  /** The same as [bindRatings]. */
  fun setItems(ratingList: List<NpsItem>, currentIndex: Int, parentRatingCallback: NpsItemListener) =
    bindRatings(ratingList, currentIndex, parentRatingCallback)

  fun bindRatings(
    ratingList: List<NpsItem>,
    currentIndex: Int,
    parentRatingCallback: NpsItemListener
  ) {

    this.ratingList = ratingList.toArrayList()
    this.parentRatingCallback = parentRatingCallback

    with(binding) {

      // RESET
      root.alpha = 1f
      // A previous last-item dismissal leaves the root at scale 0 and alpha 0, so a rebound view
      // would stay invisible without this reset.
      root.scaleX = 1f
      root.scaleY = 1f

      // ADAPTER
      (ratingViewPager as ViewPager2).adapter = NpsRatingAdapter(this@NpsRatingView, ratingList.toArrayList())

      // An out-of-range index is ignored and the pager keeps its current page; for example, index
      // 3 with three items is skipped.
      if (currentIndex >= 0 && currentIndex < ratingList.size) {
        (ratingViewPager as ViewPager2).setCurrentItem(currentIndex)
      }

      // ATTACH THE DOTS
      when {
        // Dots appear only for two or more pages. A single item hides them and adds 16 dp of
        // bottom padding to the pager instead.
        ratingList.size > 1 -> {
          (aboutTabLayout as TabLayout).visibility = View.VISIBLE
          (ratingViewPager as ViewPager2).setPadding(0, 0, 0, 0)
          // The empty tab callback leaves each dot unlabelled; the mediator creates one tab per
          // adapter page and keeps the selection in step with the pager.
          TabDotsMediator(
            aboutTabLayout as TabLayout,
            ratingViewPager as ViewPager2
          ) { _, _ ->
          }.attach()
        }
        else -> {
          (aboutTabLayout as TabLayout).visibility = View.GONE
          (ratingViewPager as ViewPager2).setPadding(0, 0, 0, dpToPx(16))
        }
      }
    }
  }
}
