package initializers

import androidx.fragment.app.Fragment
import app.checkout.overview.LoadingPopup

/**
 * Builds a lazily created value chosen by [mode]. Mode 17: the loading overlay of a dialog
 * fragment ([owner]), created with the fragment's context the first time it is needed.
 */
class LazyInitializer(val mode: Int, val owner: Any) : () -> LoadingPopup {
    override fun invoke(): LoadingPopup = LoadingPopup((owner as Fragment).requireContext())
}
