// Stand-in for the messaging SDK's modal in-app message view factory (not available): its static click handler does nothing.
package com.braze.ui.inappmessage.factories

import android.view.View

class DefaultInAppMessageModalViewFactory {
    companion object {
        /** The click on the modal's frame; without the SDK there is no message to close. */
        @JvmStatic
        fun a(factory: DefaultInAppMessageModalViewFactory, view: View) {}
    }
}
