package app.browse.list

/**
 * The countdown tick of a flash-sale card in the map's list: shows the time left to collect as
 * "HH:MM" ("00:00" once it ran out). [extra] is unused.
 */
class LayoutModifiers(private val view: SingleStoreItemView, private val extra: Any?) : (Long) -> Unit {
    override fun invoke(millisLeft: Long) {
        val text = if (millisLeft > 0) {
            val h = (millisLeft / 3600000).toString().padStart(2, '0')
            val m = (millisLeft % 3600000 / 60000).toString().padStart(2, '0')
            "$h:$m"
        } else {
            "00:00"
        }
        view.binding.tvSeltaRiaBannerTitleTimer.text = text
    }
}
