/*
 * Function object run from the rating thanks screen. Kind 0 opens the main activity navigator on
 * the MORE destination, and any other kind finishes the host activity.
 */
package app.rating.thanks

import app.ui2.Destination
import app.ui2.MainActivityNavigator
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment

internal class RatingThanksAction(private val fragment: RatingThanksFragment,
                         private val kind: Int
) : () -> Unit {

    private fun handleAction() {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this runs, in either branch.
            when (kind) {
                0 -> {
                    // Navigate to more
                    val navigator = MainActivityNavigator(fragment.requireActivity())
                    navigator.destination = Destination.MORE
                    navigator.start()
                }
                else -> {
                    fragment.requireActivity().finish()
                }
            }

    }


    override fun invoke() {
            handleAction()
    }
}
