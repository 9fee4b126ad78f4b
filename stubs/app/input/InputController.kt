// Stand-in for a minified Material text-field end-icon delegate (the exposed-dropdown one, app.input.InputController):
// a release on the field opens or closes its dropdown; lastTouchTimeMillis and isPressed debounce quick releases.
package app.input

open class InputController {
    @JvmField
    var lastTouchTimeMillis: Long = Long.MAX_VALUE

    @JvmField
    var isPressed: Boolean = false

    /** Opens or closes the dropdown of the field. */
    open fun onTouchReleased() {}
}
