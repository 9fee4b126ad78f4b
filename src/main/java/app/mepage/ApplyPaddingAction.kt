package app.mepage

import androidx.core.view.updatePadding

import com.app.tgtg.activities.main.MainActivity

import app.activities.base.Margins

/** Applies the top inset, and the bottom inset plus the activity's bottom navigation height, as padding of the content view. */
class ApplyPaddingAction(private val activity: MainActivity, private val fragment: MePageFragment) {
    operator fun invoke(insets: Margins) {
        // The bottom padding adds the navigation height, so content clears the bar: an inset of 48
        // plus a height of 160 gives 208.
        fragment.binding.contentContainer.updatePadding(top = insets.top, bottom = insets.bottom + activity.getBottomNavigationHeight(false))
    }
}
