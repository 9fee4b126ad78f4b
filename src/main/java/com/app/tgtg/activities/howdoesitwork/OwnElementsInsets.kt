package com.app.tgtg.activities.howdoesitwork

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.activities.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * For screens that draw behind the system bars: [topViews] are moved down by the status bar and
 * [bottomViews] up by the navigation bar, following the activity's insets while it lives.
 */
fun BaseActivity.setOwnElementsEventInsets(topViews: Array<out View>, bottomViews: Array<out View>) {
    val topMargins = topViews.map { (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0 }
    val bottomMargins = bottomViews.map { (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 }
    lifecycleScope.launch {
        insetsFlow.collect { insets ->
            topViews.forEachIndexed { i, view ->
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = topMargins[i] + insets.top
                    view.layoutParams = it
                }
            }
            bottomViews.forEachIndexed { i, view ->
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = bottomMargins[i] + insets.bottom
                    view.layoutParams = it
                }
            }
        }
    }
}
