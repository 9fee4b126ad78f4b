package app.ui.banners

import app.ui.binding.MainActivityBinding
import logging.Logger2

/**
 * The main screen's banner queue. Banners are queued by kind (a new banner replaces a queued one of
 * the same kind) and shown one at a time, the highest priority kind (BannerType order) first.
 */
class BannerDispatcher {

    private val queue = mutableListOf<Banner>()

    /** The banner drawn now, if any. */
    var current: Banner? = null
        private set

    /** Queues a banner, replacing any queued banner of the same kind. */
    fun dispatch(banner: Banner) {
        queue.removeAll { it.getType() == banner.getType() }
        queue.add(banner)
        queue.sortBy { it.getType().ordinal }
    }

    /**
     * Draws the first banner still visible; dismissed ones are dropped on the way. A banner
     * already drawn is hidden first when another one takes its place.
     */
    fun show(binding: MainActivityBinding) {
        queue.removeAll { !it.isVisible() }
        val next = queue.firstOrNull()
        val shown = current
        if (shown != null && shown !== next) {
            shown.hideBanner(binding.mainView)
        }
        current = next
        next?.prepare(binding.mainView)
    }

    /** Dismisses the banner drawn now and shows the next one. */
    fun dismiss(binding: MainActivityBinding) {
        current?.let { banner ->
            banner.hideBanner(binding.mainView)
            banner.dismiss()
            queue.remove(banner)
        }
        current = null
        show(binding)
    }

    /** Removes every queued banner of the given kind, hiding it when it is drawn now. */
    fun remove(type: BannerType, binding: MainActivityBinding?) {
        val shown = current
        if (shown != null && shown.getType() == type) {
            binding?.let { shown.hideBanner(it.mainView) }
            current = null
        }
        queue.removeAll { it.getType() == type }
    }

    fun logEvent(event: String, isBusinessMode: Boolean) {
        with(Logger2.logger) {
            setTag("BANNER")
            log("$event - queued: ${queue.map { it.getType() }}, business mode: $isBusinessMode")
        }
    }
}
