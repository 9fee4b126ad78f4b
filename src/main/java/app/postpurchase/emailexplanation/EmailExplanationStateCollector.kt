package app.postpurchase.emailexplanation

import app.activities.base.BaseActivity
import app.flow.collectOnLifecycle
import app.ui.views.applyBottomInset
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment

internal suspend fun BaseActivity.collectEmailExplanationState(fragment: EmailExplanationFragment) {
    // binding!! throws if the fragment's view is gone when new insets arrive.
    insetsFlow.collectOnLifecycle { margins ->
        fragment.binding!!.btnNegative.applyBottomInset(margins.bottomDelta)
    }
}
