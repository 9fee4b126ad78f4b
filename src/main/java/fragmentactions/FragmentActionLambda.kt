package fragmentactions

import androidx.fragment.app.Fragment
import app.ui.dispatch.TaskRunner

/**
 * A fragment's popup action: [TaskRunner] of that [kind] (5: "Not yet" on the third-party wait of the order
 * [argument]), as a popup's `() -> Unit`.
 */
class FragmentActionLambda(private val fragment: Fragment, private val kind: Int, private val argument: Any?) : () -> Unit {
    override fun invoke() {
        TaskRunner(fragment, kind, argument).invoke()
    }
}
