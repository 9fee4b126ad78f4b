// Stand-in for a minified password-toggle end-icon delegate (textinput.PasswordToggleField): the edit text it toggles and a state refresh.
package textinput

import android.widget.EditText

class PasswordToggleField {
    var textField: EditText? = null

    fun refreshState() {}
}
