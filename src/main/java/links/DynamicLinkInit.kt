package links

import android.net.Uri
import app.deeplink.InvitationDeepLink
import com.google.firebase.dynamiclinks.DynamicLink

/**
 * The app's merged link builders; [kind] picks one. 8: the link of an order invitation, by its
 * external id ([capture]): the app's invitation deep link, which opens the invitation to accept.
 */
class DynamicLinkInit(private val capture: Any?, private val kind: Int) : (DynamicLink.Builder) -> Unit {
    override fun invoke(builder: DynamicLink.Builder) {
        when (kind) {
            8 -> builder.link = Uri.parse("com.app.tgtg://${InvitationDeepLink(capture as String).path}?id=$capture")
        }
    }
}
