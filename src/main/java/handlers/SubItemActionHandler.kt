package handlers

import subitems.SubItemActionListener

/** The sub items listener as the unfold action tells it: shown sub items are an unfolded list. */
interface SubItemActionHandler : SubItemActionListener {
    fun setSubItemsShown(shown: Boolean) = setCollapsed(!shown)
}
