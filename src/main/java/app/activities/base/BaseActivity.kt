package app.activities.base

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.AuthTokens
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the app's activities: injected with the token store, and publishing the window's system-bar
 * insets so that screens can pad their content.
 */
abstract class BaseActivity : ComponentActivityBase(0) {
    lateinit var tokenManager: AuthTokens

    lateinit var authTokens: AuthTokens

    /** The system bars' top and bottom insets, each with its change from the one before. */
    val insetsFlow = MutableStateFlow(Margins(0, 0, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Margins has no equals: a new value only when a bar's inset changed, else each layout pass re-emits.
            val current = insetsFlow.value
            if (bars.top != current.top || bars.bottom != current.bottom) {
                insetsFlow.value = Margins(bars.top, bars.bottom, current)
            }
            ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    /** Pads the content view by the system bars, following insetsFlow while the activity lives. */
    fun setupContentInsets() {
        val content = findViewById<android.view.View>(android.R.id.content)
        lifecycleScope.launch {
            insetsFlow.collect { margins ->
                content.setPadding(0, margins.top, 0, margins.bottom)
            }
        }
    }
}
