package app.mepage

import android.os.Bundle
import android.view.View
import app.fragment.BindingFragment
import app.ui2.Destination

/**
 * Base of the Me page tab: the tab it stands for is its binding, which the main screen reads to
 * know which bottom-navigation item is showing.
 */
abstract class BaseFragment : BindingFragment() {

    /** The main-screen tab this fragment is shown under. */
    abstract fun getTab(): Destination

    override fun getBinding(): Destination = getTab()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Me page's rows and cards navigate through its graph, found from their views.
        if (this is MePageFragment) MePageNavigator.attach(this)
    }
}
