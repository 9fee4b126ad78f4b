package extensions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activities.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Pads [bindTo] at the top by the status bar and each of [views] at the bottom by the navigation
 * bar, following the activity's insets while it lives. Used by screens shown without a toolbar.
 */
fun BaseActivity.bindElementInsets(bindTo: View, vararg views: View) {
    lifecycleScope.launch {
        insetsFlow.collect { margins ->
            bindTo.setPadding(bindTo.paddingLeft, margins.top, bindTo.paddingRight, bindTo.paddingBottom)
            views.forEach { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, margins.bottom) }
        }
    }
}
