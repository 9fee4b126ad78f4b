package popupactions

/** Popup actions that several screens share. */
object SharedActions {
    /** "Yes, done" on the third-party wait: the popup closes and the payment goes on being checked. */
    val WAITING_POSITIVE_ACTION: () -> Unit = {}
}
