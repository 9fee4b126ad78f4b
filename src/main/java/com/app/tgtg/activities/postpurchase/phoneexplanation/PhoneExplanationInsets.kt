package com.app.tgtg.activities.postpurchase.phoneexplanation

import app.activities.base.BaseActivity
import app.ui.binding.PostPurchasePhoneExplanationBinding
import util.ViewUtils

/**
 * Keeps the phone explanation's no button above the navigation bar, following the [activity]'s
 * insets until the calling scope ends. With [keepClearOfNavigationBar] false it does nothing.
 */
internal suspend fun repeatOnLockViewVisible(
    activity: BaseActivity,
    binding: PostPurchasePhoneExplanationBinding,
    keepClearOfNavigationBar: Boolean,
) {
    if (!keepClearOfNavigationBar) return
    activity.insetsFlow.collect { margins ->
        ViewUtils.applyBottomMargin(binding.negativeButton, margins.bottom)
    }
}
