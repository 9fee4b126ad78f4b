/*
 * Draws one stamp slot of a loyalty card: a count label, a bag image and a star that
 * LoyaltyCardView.fillStamps reveals through showStar once the slot is earned. The init block
 * reads stampCount and variant from XML attributes, inflates a single BannerBinding for that
 * variant and shows the count. Because only that binding exists, every method dispatches on
 * variant to reach it.
 */
package com.app.tgtg.activities.tabmepage.loyaltycard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.random.Random
import app.ui.binding.BannerBinding
import app.ui.scroll.CardVariant
import app.util.setVisible
import com.app.tgtg.R

class LoyaltyStampView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var variant: CardVariant = CardVariant.NORMAL
    private lateinit var bannerBinding: BannerBinding
    private lateinit var smallBinding: BannerBinding
    private lateinit var normalBinding: BannerBinding

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoyaltyStampView)

        try {
            // Both attributes default to 0, so a stamp without them shows 0 and uses the first
            // CardVariant constant.
            val stampCount = typedArray.getInt(R.styleable.LoyaltyStampView_stampCount, 0)
            val variantIndex = typedArray.getInt(R.styleable.LoyaltyStampView_variant, 0)
            variant = CardVariant.values()[variantIndex]

            when (variant) {
                CardVariant.SMALL -> {
                    smallBinding = BannerBinding.inflateSmall(LayoutInflater.from(context), this)
                }
                CardVariant.NORMAL -> {
                    normalBinding = BannerBinding.inflateNormal(LayoutInflater.from(context), this)
                }
                CardVariant.BANNER -> {
                    bannerBinding = BannerBinding.inflateBanner(LayoutInflater.from(context), this)
                }
            }

            setStampCount(stampCount)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Only a count of exactly 10 swaps the bag image; any other count keeps whatever image the
     * layout already shows.
     */
    fun setStampCount(stampCount: Int) {
        when (variant) {

            CardVariant.SMALL -> {
                smallBinding.apply {
                    tvStampCount.text = stampCount.toString()
                    if (stampCount == 10) {
                        ivStampBag.setImageResource(R.drawable.gfx_loyalty_stamp_bag_small)
                    }
                }
            }
            CardVariant.NORMAL -> {
                normalBinding.apply {
                    tvStampCount.text = stampCount.toString()
                    if (stampCount == 10) {
                        ivStampBag.setImageResource(R.drawable.gfx_loyalty_stamp_bag)
                    }
                }
            }
            CardVariant.BANNER -> {
                bannerBinding.apply {
                    tvStampCount.text = stampCount.toString()
                    if (stampCount == 10) {
                        ivStampBag.setImageResource(R.drawable.gfx_loyalty_stamp_bag_banner)
                    }
                }
            }
        }
    }

    // Offsets the star by a random padding on one horizontal and one vertical side.
    fun randomizePadding() {
        // Padding step in pixels, since setPadding takes pixels: 2 for the small and banner
        // layouts, 4 for the normal one.
        val multiplier = when (variant) {
            CardVariant.SMALL, CardVariant.BANNER -> {
                2
            }
            CardVariant.NORMAL -> {
                4
            }
        }
        // A draw in 0..99, taken modulo the step, plus one, then times the step, gives step-sized
        // offsets: with step 4, a draw of 37 gives (1+1)*4 = 8, so the range is 4 to 16; with step
        // 2 the offset is 2 or 4.
        val verticalPadding = (Random.nextInt(0, 100) % multiplier + 1) * multiplier
        val horizontalPadding = (Random.nextInt(0, 100) % multiplier + 1) * multiplier
        // Each side draw is 0 or 1: 0 pads left or top, 1 pads right or bottom, so one side per
        // axis gets the offset and its opposite gets 0.
        val verticalSide = Random.nextInt(0, 100) % 2
        val horizontalSide = Random.nextInt(0, 100) % 2
        val left = if (horizontalSide == 0) {
            horizontalPadding
        } else 0
        val top = if (verticalSide == 0) {
            verticalPadding
        } else 0
        val right = if (horizontalSide == 1) {
            horizontalPadding
        } else 0
        val bottom = if (verticalSide == 1) {
            verticalPadding
        } else 0
        // setPadding replaces all four sides, so each call discards the previous offset instead of
        // adding to it.
        when (variant) {
            CardVariant.SMALL -> {
                smallBinding.apply {
                    ivStampStar.setPadding(left, top, right, bottom)
                }
            }
            CardVariant.NORMAL -> {
                normalBinding.apply {
                    ivStampStar.setPadding(left, top, right, bottom)
                }
            }
            CardVariant.BANNER -> {
                bannerBinding.apply {
                    ivStampStar.setPadding(left, top, right, bottom)
                }
            }
        }
    }

    /**
     * A fresh random offset is drawn on every call, so starring the same slot again can move its
     * star.
     */
    fun showStar() {
        when (variant) {
            CardVariant.SMALL -> {
                val binding = smallBinding
                randomizePadding()
                binding.ivStampStar.setVisible(true)
            }
            CardVariant.NORMAL -> {
                val binding = normalBinding
                randomizePadding()
                binding.ivStampStar.setVisible(true)
            }
            CardVariant.BANNER -> {
                val binding = bannerBinding
                randomizePadding()
                binding.ivStampStar.setVisible(true)
            }
        }
    }
}
