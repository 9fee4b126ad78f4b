/*
 * Binds one flash-sale list row from a BasicItem: images, store and bag names, distance, price,
 * favorite state and a pickup countdown. bind first decides whether the item is out of time, and
 * updateCollectState then switches between an active look with a countdown coroutine kept on the
 * holder and a greyed, disabled look. When the countdown finishes, updateCollectState runs again
 * as out of time. unbind cancels the job so a recycled holder keeps no timer from an earlier item,
 * and a tag on the favorite icon lets late favorite callbacks reach only the holder still showing
 * that item.
 */
package app.syvavo

import android.view.View
import android.view.ViewGroup
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.BasicItem
import app.ui2.PickupIntervalFormatter
import timers.CoroutineLaunchers
import app.browse2.ChangeFavoriteFunction
import colors.ColorResolver
import views.ViewBindings
import app.util.ViewExtensions
import util.ViewUtils
import lists.ListRow

/**
 * The item may be null, and in that case bind changes no views of its own.
 */
class SeltaRiaItem2(
    val item: BasicItem?,
    private val changeFavorite: ChangeFavoriteFunction,
) : ListRow<SeltaRiaViewHolder>() {
    override fun bind(holder: SeltaRiaViewHolder, payloads: List<Any>) {
        super.bind(holder, payloads)
        item?.let {
            // Null when the item has no pickup interval or no interval end, which later counts as
            // out of time.
            val collectEndEpoch =
                it.pickupInterval?.intervalEnd?.let { end -> PickupIntervalFormatter.toEpochMillis(end) }
            val now = System.currentTimeMillis()
            // Out of time when there is no end, less than one second remains, or no items are
            // left; for example, an end 900 ms from now gives 900 < 1000, so the row is out of
            // time even with items available.
            val isOutOfTime =
                (collectEndEpoch == null) || ((collectEndEpoch - now) < 1000L) || (it.itemsAvailable < 1)
            // Null when there is no end; in the out-of-time branch this value is ignored, so a
            // negative value never starts a timer.
            val msLeft = collectEndEpoch?.minus(now)
            updateCollectState(holder, isOutOfTime, msLeft)

            // Runs after updateCollectState, which also hides this space, so the space stays
            // hidden in both states.
            holder.spaceView.visibility = View.GONE
            holder.containerCard.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            ViewBindings.applyTextAppearance(holder.collectWithinTitleView, R.style.Body1_Bold_White)
            ViewBindings.applyTextAppearance(holder.collectTimerView, R.style.Body1_Bold_White)
            ViewBindings.applyTextAppearance(holder.outOfTimeView, R.style.Body1_Bold_White)
            ViewBindings.applyTextAppearance(holder.bagNameView, R.style.Body1_Bold_Black)
            ViewBindings.applyTextAppearance(holder.priceView, R.style.Heading4_Green)

            // Cover image load
            val coverImageNotBroken = ViewUtils.isEmptyUrl(it.information.coverPicture.currentUrl)
            // When isEmptyUrl reports the cover URL as empty, the image is set to transparent so a
            // recycled holder drops the previous item's picture; otherwise the URL is loaded.
            if (coverImageNotBroken) {
                holder.coverImageView.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadImage(it.information.coverPicture.currentUrl, holder.coverImageView)
            }

            // Logo image load
            val logoImageNotBroken = ViewUtils.isEmptyUrl(it.store.logoPicture.currentUrl)
            // Same rule as the cover: an empty logo URL clears the view, and any other URL is
            // loaded.
            if (logoImageNotBroken) {
                holder.logoImageView.setImageResource(android.R.color.transparent)
            } else {
                ViewUtils.loadLogoImage(it.store.logoPicture.currentUrl, holder.logoImageView)
            }

            // Store name
            holder.storeNameView.text = it.store.getStoreNameAndBranch()

            // Bag name
            holder.bagNameView.text = it.information.name

            // Distance
            holder.distanceView.text = ViewExtensions.formatDistance(it.distance)

            // Display price
            holder.priceView.text = ViewExtensions.formatPrice(it.information.displayPrice, 1)

            // Favorite icon
            holder.favoriteIconView.let { favIcon ->
                val favoriteValue = it.favorite
                val style = FavoriteIconView.STYLE
                favIcon.setFavorite(favoriteValue, false, false)
                // A click hands the whole item to changeFavorite; the icon itself is updated
                // through the listener below.
                ViewExtensions.bindClick(favIcon) { changeFavorite(item) }
                // Tags the icon with this exact item so the listener can tell whether the holder
                // has since been rebound.
                favIcon.setTag(R.id.flash_sales_list_item, it)
                it.setOnFavoriteChangedListener { isFavorite ->
                    if (holder.favoriteIconView.getTag(R.id.flash_sales_list_item) === it) {
                        // Applied only while the icon's tag is still this same item instance,
                        // because the listener stays on the item after the holder moves on to
                        // another row.
                        holder.favoriteIconView.setFavorite(isFavorite, false, false)
                    }
                }
            }
        }
    }

    /**
     * Cancels and clears only a job that is still active; a finished job stays referenced until
     * the next bind replaces it.
     */
    override fun unbind(holder: SeltaRiaViewHolder) {
        // Make sure timer stops when view is unbound
        if (holder.timerJob?.isActive == true) {
            holder.timerJob?.cancel(null)
            holder.timerJob = null
        }
    }

    override fun createViewHolder(view: View): SeltaRiaViewHolder = SeltaRiaViewHolder(view)

    /**
     * The same id serves as the view type here and as the favorite icon's tag key in bind.
     */
    override fun getType() = R.id.flash_sales_list_item

    override fun getLayoutRes(): Int = R.layout.discover_flash_sales_item

    /**
     * Switches the row between its two looks; timeLeftMillis is only used in the in-time branch,
     * where it starts the countdown.
     */
    private fun updateCollectState(
        holder: SeltaRiaViewHolder,
        isOutOfTime: Boolean,
        timeLeftMillis: Long?,
    ) {
        // Out-of-time look: background and price turn neutral_60, the title and timer are hidden,
        // and the out-of-time text, the overlay and both disabled icons are shown.
        if (isOutOfTime) {
            // Out of time state
            holder.spaceView.visibility = View.GONE
            val backgroundColor = ColorResolver.getColor(holder.rootView.context, R.color.neutral_60)
            holder.collectWithinLayout.setBackgroundColor(backgroundColor)
            val price = ColorResolver.getColor(holder.rootView.context, R.color.neutral_60)
            holder.priceView.setTextColor(price)
            holder.collectWithinTitleView.visibility = View.GONE
            holder.collectTimerView.visibility = View.GONE
            holder.outOfTimeView.visibility = View.VISIBLE
            holder.inactiveOverlay.visibility = View.VISIBLE
            holder.flashDisabledIcon.visibility = View.VISIBLE
            holder.flashRimDisabledIcon.visibility = View.VISIBLE
        } else {
            // In time state
            holder.spaceView.visibility = View.GONE
            // In-time look: background and price use primary_30, and every out-of-time element is
            // hidden again, which is needed when a recycled holder last showed an expired item.
            val backgroundColor = ColorResolver.getColor(holder.rootView.context, R.color.primary_30)
            holder.collectWithinLayout.setBackgroundColor(backgroundColor)
            val price = ColorResolver.getColor(holder.rootView.context, R.color.primary_30)
            holder.priceView.setTextColor(price)
            holder.collectWithinTitleView.visibility = View.VISIBLE
            holder.collectTimerView.visibility = View.VISIBLE
            holder.outOfTimeView.visibility = View.GONE
            holder.inactiveOverlay.visibility = View.GONE
            holder.flashDisabledIcon.visibility = View.GONE
            holder.flashRimDisabledIcon.visibility = View.GONE

            // From bind this is non-null whenever the row is in time, since a null end already
            // means out of time.
            timeLeftMillis?.let {
                // Cancel a running timer before starting a new one
                if (holder.timerJob?.isActive == true) {
                    holder.timerJob?.cancel(null)
                    holder.timerJob = null
                }
                // Runs on the holder's scope with the remaining milliseconds; the finish lambda
                // redraws the row as out of time and passes no time, so no new timer starts from
                // it.
                holder.timerJob = CoroutineLaunchers.launchCountdown(
                    holder.scope,
                    it,
                    { updateCollectState(holder, true, null) },
                    { millisLeft ->
                        // countdown callback: update timer
                        if (millisLeft > 0) {
                            // Formats hours and minutes and drops seconds; for example, 5,430,000
                            // ms gives 5430000 / 3600000 = 1, so "01", and 1,830,000 / 60000 = 30,
                            // so "30", which shows "01:30". Hours are not capped, so 100 hours
                            // shows "100".
                            val h = (millisLeft / 3600000).toString().padStart(2, '0')
                            val m =
                                (millisLeft % 3600000 / 60000).toString().padStart(2, '0')
                            holder.collectTimerView.text = "$h:$m"
                        } else {
                            // A zero or negative remainder shows "00:00".
                            holder.collectTimerView.text = "00:00"
                        }
                    },
                    2,
                )
            }
        }
    }

}
