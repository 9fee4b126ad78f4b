// Stand-in for a minified text-field end-icon delegate (textinput.InputController): reacts to a tap on the end icon.
package textinput

open class InputController {
    open fun onEndIconClick() {}
}
