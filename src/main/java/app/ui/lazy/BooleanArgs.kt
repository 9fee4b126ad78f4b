package app.ui.lazy

/** A pinned item as its disposal sees it: how many pins it holds now, and the release of one. */
interface BooleanArgs {
    fun itemCount(): Int

    fun releaseItem()
}
