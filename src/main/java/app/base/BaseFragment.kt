package app.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.di.AppSingletonProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's screen fragments. One class serves them all: [variant] names the concrete
 * subclass (0 help center, 2 onboarding, 3 map, 4 browse list, 5 search, 9 phone prompt,
 * 10 phone explanation, 11 donation success, 13 store login), and [layoutId] is the content
 * layout, 0 for fragments that inflate their own view.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int, val variant: Int) : Fragment(layoutId), components.MapHost {

    constructor(variant: Int) : this(0, variant)

    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment's component, which Hilt's fragment manager builds from the hosting activity's. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Injects a Hilt fragment once it is attached; its generated base (`app.ui.base.HiltFragment`) overrides it. */
    open fun inject() {}

    /** The same, under the name that `app.ui.compose.HiltFragmentBase` overrides. */
    open fun injectFragment() {}

    /** View models with dependencies come from the hosting activity's component. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.CoroutineUtils.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /** Fills the fields the app's component injects, by [variant] (2: onboarding's tracking manager, 4 and 5: the browse list's and search's impression helper). */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val singletons = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppSingletonProvider
        when (variant) {
            2 -> (this as app.onboarding.OnboardingFragment).eventTrackingManager = singletons.eventTrackingManagerProvider.get()
            4 -> (this as app.browse.list.FragmentBrowseList).impressionHelper = singletons.impressionHelperProvider.get() as app.ui2.ImpressionHelper
            5 -> (this as app.discover.SearchFragment).impressionHelper = singletons.impressionHelperProvider.get() as app.ui2.ImpressionHelper
        }
    }
}
