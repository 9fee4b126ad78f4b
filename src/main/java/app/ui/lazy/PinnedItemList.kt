package app.ui.lazy

/** The items of a lazy layout pinned now (kept composed while off screen), in pinning order. */
class PinnedItemList {
    val list = mutableListOf<PinnedItemHolder>()
}
