// Stand-in for the Braze SDK's full-screen in-app message view (com.braze.ui.inappmessage.views.InAppMessageFullView); only its close handler is called.
package com.braze.ui.inappmessage.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class InAppMessageFullView(context: Context) : FrameLayout(context) {
    companion object {
        /** Close handler: hides the message and the content shown with it. */
        @JvmStatic
        fun c(view: InAppMessageFullView, content: View, clicked: View) {
            content.visibility = View.GONE
            view.visibility = View.GONE
        }
    }
}
