package tracking.consent

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.CoroutineUtils
import app.di.AppSingletonProvider
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's dialogs; [variant] names the concrete dialog. Their view models come from the
 * hosting activity's component.
 */
abstract class BaseDialogFragment(val variant: Int) : DialogFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = CoroutineUtils.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /** Fills the fields the app's component injects, by [variant] (1: the third-party wait's tracking manager). */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val singletons = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppSingletonProvider
        if (variant == 1) (this as app.checkout.overview.WaitForThirdPartyDialog).viewModel = singletons.eventTrackingManagerProvider.get()
    }
}
