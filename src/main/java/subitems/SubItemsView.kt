package subitems

/** The sub items list view under the name the unfold action uses. */
typealias SubItemsView = SubItemListView
