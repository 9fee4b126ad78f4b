package app.dordanex

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.activities.base.ComponentActivityBase

/** Injects the activity once its context is available (every kind its base registers does the same). */
class InjectionListener(private val target: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        (target as ComponentActivityBase).injectOnce()
    }
}
