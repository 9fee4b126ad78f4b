// Plain stand-in for minified androidx.compose.ui.focus.FocusState (package c1): a() = isFocused.
package c1

interface q_2 {
    fun a(): Boolean
}
