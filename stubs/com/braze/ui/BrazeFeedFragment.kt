// Stand-in for the Braze SDK's news feed fragment (com.braze.ui.BrazeFeedFragment); only its touch handler is called.
package com.braze.ui

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

class BrazeFeedFragment : Fragment() {
    companion object {
        /** Touch handler of the feed list: the stand-in has no feed, so it never consumes the event. */
        @JvmStatic
        fun q(view: View, event: MotionEvent): Boolean = false

        /** Touch handler of the feed's swipe-to-refresh list; the stand-in never consumes the event. */
        @JvmStatic
        fun o(fragment: BrazeFeedFragment, view: View?, event: MotionEvent?): Boolean = false
    }
}
