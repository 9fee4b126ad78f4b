// Stand-in for a minified clear-text end-icon delegate (textinput.SearchInputView): the edit text it clears and a state refresh.
package textinput

import android.widget.EditText

class SearchInputView {
    var editText: EditText? = null

    fun refreshState() {}
}
