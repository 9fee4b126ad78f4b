package itemcards

/** What the item screen's modules report back; source names the screen ("Item_View"). */
interface ItemViewCallbacks {
    fun onDescriptionModuleClicked(source: String)
}
