package app.ui.consent

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity

/** The user's tracking consent: [show] opens the screen where it is reviewed and changed. */
class ConsentManager private constructor() {
    fun show(activity: Activity) {
        activity.startActivity(Intent(activity, TrackingConsentActivity::class.java))
    }

    companion object {
        private val instance = ConsentManager()

        @JvmStatic
        fun instance(): ConsentManager = instance
    }
}
