package app.ui.sheet

/** A sheet that closes itself; the bottom sheet listener calls [close] once the sheet is hidden. */
interface DismissibleSheet {
    fun close()
}
