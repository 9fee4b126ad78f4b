package itemlist

/**
 * Click callback an [ItemAdapter] and its item holders receive from the screen that owns the list.
 * Each screen implements it with its own click methods.
 */
interface ItemClickListener
