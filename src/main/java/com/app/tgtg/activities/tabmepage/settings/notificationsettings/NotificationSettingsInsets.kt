package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps the toolbar below the status bar and the save button above the navigation bar by padding
 * the screen's root view with the system bar insets. Call it after setContentView.
 */
fun Activity.setupWindowInsets() {
    val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = bars.top, bottom = bars.bottom)
        insets
    }
}
