/*
 * Builds a loyalty card in one of three layouts and marks earned stamps on it. The init block
 * resolves the CardVariant, inflates only that variant's binding and wires its button. Later calls
 * to bind or fillStamps walk that binding's row of LoyaltyStampView children and call showStar on
 * the first n. Only one lateinit binding is ever set, so every later call depends on the variant
 * chosen at construction.
 */
package com.app.tgtg.activities.tabmepage.loyaltycard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LoyaltySmallCardBinding as CardItemBinding
import app.ui.binding.LoyaltyBannerCardBinding as LoyaltyBannerBinding
import app.ui.binding.LoyaltyCardBinding
import app.ui.scroll.CardVariant
import app.ui.scroll.ScrollCenterListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.Price

class LoyaltyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    cardVariant: CardVariant = CardVariant.NORMAL,
) : LinearLayout(context, attrs) {

    /**
     * Only the binding matching cardVariant is inflated; reading either of the other two throws
     * because it stays uninitialized.
     */
    private lateinit var bindingBanner: LoyaltyBannerBinding
    lateinit var bindingSmall: CardItemBinding
    private lateinit var bindingNormal: LoyaltyCardBinding

    /**
     * Overwritten in init with the resolved variant; reassigning it later would send
     * setupClickListeners and fillStamps to a binding that was never inflated.
     */
    var cardVariant = cardVariant
    var title: String? = null

    var subtitle: String? = null

    var price: Price? = null

    /** Web address of the loyalty card's terms, linked from the card's info dialog. */
    var linkUrl: String? = null

    /**
     * Read when the click happens, not when the listener is wired, so it can be assigned after
     * construction; the banner icon and the normal info button both call it, and the small layout
     * wires nothing.
     */
    var onCloseButtonClicked: (() -> Unit)? = null

    /** Runs when the card itself is tapped. */
    var onClick: (() -> Unit)? = null

    /** [linkUrl], under the name the me page sets it by. */
    var termsUrl: String?
        get() = linkUrl
        set(value) { linkUrl = value }

    /** The card's expiry as shown: the [subtitle]. */
    var expiryDate: String?
        get() = subtitle
        set(value) { subtitle = value }

    /** Shows [card]'s stamps (none without a card). */
    fun bind(card: com.app.tgtg.model.remote.LoyaltyCardResponse?) = fillStamps(card?.loyaltyStamps ?: -1)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoyaltyCardView)

        try {
            // Without attrs there is no XML value, so the constructor's variant is the fallback;
            // with attrs but no cardVariant attribute, index 0 (the first CardVariant constant)
            // overrides the constructor argument.
            val variantIndex = typedArray.getInt(
                R.styleable.LoyaltyCardView_cardVariant,
                if (attrs == null) cardVariant.ordinal else DEFAULT_VARIANT_INDEX
            )
            this.cardVariant = CardVariant.values()[variantIndex]

            when (this.cardVariant) {
                CardVariant.SMALL -> {
                    bindingSmall = CardItemBinding.inflateLoyaltySmall(
                        LayoutInflater.from(context),
                        this
                    )
                }
                CardVariant.NORMAL -> {
                    bindingNormal = LoyaltyCardBinding.inflate(LayoutInflater.from(context), this)
                }
                CardVariant.BANNER -> {
                    bindingBanner = LoyaltyBannerBinding.inflateBanner(
                        LayoutInflater.from(context),
                        this
                    )
                }
            }
            setupClickListeners()
        } finally {
            typedArray.recycle()
        }
    }

    fun setupClickListeners() {
        when (cardVariant) {
            CardVariant.SMALL -> {
            }
            CardVariant.BANNER -> {
                bindingBanner.ivIcon.setOnClickListener { onCloseButtonClicked?.invoke() }
            }
            CardVariant.NORMAL -> {
                bindingNormal.ivInfo.setOnClickListener { onCloseButtonClicked?.invoke() }
            }
        }
    }

    /**
     * Stars the first stampCount stamps; -1 is the no-card value that bind passes, and it returns
     * at once. If the row holds fewer children than stampCount, nothing is starred: with 5 stamps
     * and a count of 7, the loop is skipped. Every child must be a LoyaltyStampView or the cast
     * throws.
     */
    fun fillStamps(stampCount: Int) {
        if (stampCount == -1) return
        when (cardVariant) {
            CardVariant.SMALL -> bindingSmall.linStampSpace.let {
                if (it.childCount >= stampCount) {
                    for (i in 0 until stampCount) {
                        (it.getChildAt(i) as LoyaltyStampView).showStar()
                    }
                }
            }

            CardVariant.BANNER -> bindingBanner.linStampSpace.let {
                if (it.childCount >= stampCount) {
                    for (i in 0 until stampCount) {
                        (it.getChildAt(i) as LoyaltyStampView).showStar()
                    }
                }
            }

            CardVariant.NORMAL -> bindingNormal.linearStampsContainer.let { linearContainer ->
                if (linearContainer.childCount >= stampCount) {
                    for (i in 0 until stampCount) {
                        (linearContainer.getChildAt(i) as LoyaltyStampView).showStar()
                    }
                }

                // At exactly 9 stamps, the card's root scrolls back to the start one second later
                // on the main thread.
                if (stampCount == 9) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        bindingNormal.root.scrollTo(0, 0)
                    }, 1000)
                }

                // Registered on every call, including a count of 0, so the listener receives this
                // binding and the count on layout passes of the scroll view.
                val scrollView = bindingNormal.stampsScrollView
                scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollCenterListener(
                        scrollView,
                        bindingNormal,
                        stampCount
                    )
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VARIANT_INDEX = 0
    }
}
