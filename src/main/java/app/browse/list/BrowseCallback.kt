/*
 * Routes values from the browse view model and impression helper by a mode fixed at construction:
 * 0 logs and tracks an Impression, 1 hides the main activity's status banner once loading starts,
 * and any other mode shows the value on the fragment as an error state.
 */
package app.browse.list

import app.model.Impression as Imp
import logging.Logger2 as Logger
import app.error.DiscoverError
import app.error.ErrorEvent
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.listeners.ShowMessageListener

class BrowseCallback( private val fragment: FragmentBrowseList,
                      private val mode:Int): (Any?) -> Unit {
    override fun invoke(i: Any?) {
        when (mode) {
            0 -> {
                val imp = i as Imp
                Logger.log("FragmentBrowseList impression: ${imp.contextType}")
                fragment.browseViewModel.eventRepository.track(imp)
            }
            1 -> {
                val loading = i as Boolean
                if (loading && fragment.activity is ShowMessageListener) {
                    (fragment.activity as MainActivity).mainViewBinding!!.statusBanner.visibility = android.view.View.GONE
                }
            }
            else -> {
                // The incoming event's action is replaced by BrowseAction mode 0, so its retry
                // resets the list.
                if (i is ErrorEvent) {
                    val action = BrowseAction(fragment,0)
                    val errorEvent = ErrorEvent(action)
                    fragment.showState(errorEvent)
                } else {
                    fragment.showState(i as DiscoverError)
                }
            }
        }
    }

}
