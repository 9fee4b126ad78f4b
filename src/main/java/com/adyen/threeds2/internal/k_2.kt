package com.adyen.threeds2.internal

import android.view.View
import app.animation.AnimationCallback
import app.ui.binding.HowDoesItWorkBinding

// R8-merged callback lambdas of the app: [kind] picks the behaviour, [target] and [value] are what it acts on.
class k_2(private val target: Any, private val kind: Int, private val value: Any?) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        when (kind) {
            // The how-does-it-work icon has faded in: the toolbar and steps below it are shown.
            3 -> {
                val binding = value as HowDoesItWorkBinding
                binding.appIconImage.alpha = 1f
                binding.scrollView.visibility = View.VISIBLE
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
