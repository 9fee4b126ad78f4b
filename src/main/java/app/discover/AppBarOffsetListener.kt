package app.discover

import app.ui.ViewCallback
import com.google.android.material.appbar.AppBarLayout

/** Hands the app bar's offset changes to [callback]. */
class AppBarOffsetListener(val callback: ViewCallback) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        callback.onOffsetChanged(this, verticalOffset)
    }
}
