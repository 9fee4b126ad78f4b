package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/** The hidden stores screen: the code field with its unlock button, the error line, the loading view and the list. */
class HiddenStoresBinding private constructor(val root: View) {
    val backButton: View = root.findViewById(R.id.backButton)
    val searchInput: EditText = root.findViewById(R.id.searchInput)
    val unlockButton: Button = root.findViewById(R.id.unlockButton)
    val errorText: TextView = root.findViewById(R.id.errorText)
    val loadingView: TGTGLoadingView = root.findViewById(R.id.loadingView)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    /** The field the store code is typed in, [searchInput]. */
    val codeField: EditText get() = searchInput

    /** [loadingView] under the name the unlock click reads. */
    val loading: TGTGLoadingView get() = loadingView

    companion object {
        fun inflate(inflater: LayoutInflater): HiddenStoresBinding =
            HiddenStoresBinding(inflater.inflate(R.layout.activity_hidden_stores, null, false))
    }
}
