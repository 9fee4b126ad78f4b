// Stand-in for the messaging SDK's modal in-app message view (not available): its static click handler does nothing.
package com.braze.ui.inappmessage.views

import android.view.View

class InAppMessageModalView {
    companion object {
        /** The click on the modal's close area; without the SDK there is no message to close. */
        @JvmStatic
        fun d(modal: InAppMessageModalView, view: View) {}
    }
}
