package fragmentlambdas

import androidx.fragment.app.Fragment

/** A fragment's callback by kind. Kind 29: back, handed to the activity's back dispatcher as the system back is. */
class FragmentCallback(private val kind: Int, private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
