package tracking.consent

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.CoroutineUtils

/**
 * Base of the app's dialogs; [variant] names the concrete dialog. Their view models come from the
 * hosting activity's component.
 */
abstract class BaseDialogFragment(val variant: Int) : DialogFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CoroutineUtils.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
}
