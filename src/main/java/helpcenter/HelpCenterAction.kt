package helpcenter

import app.helpdesk.events.OpenUrl
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel

/**
 * The help card's taps: kind 0 is its button, which opens support; kind 1 the Instagram button, which opens the
 * app settings' Instagram page in an outside app.
 */
class HelpCenterAction(private val model: HelpCenterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            model.navigate(app.helpdesk.events.HelpCenterAction.SUPPORT)
        } else {
            val url = model.settingsRepository.getAppSettings().instagramUrl
            if (!url.isNullOrEmpty()) model.navigate(OpenUrl(url))
        }
    }
}
