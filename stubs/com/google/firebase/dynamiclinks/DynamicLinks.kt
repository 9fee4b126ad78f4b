// Stand-in for Firebase Dynamic Links (no served package; its link service can't be had here): a link is built
// from the builder and "shortened" to itself, as no shortening service runs on this machine.
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import orderstate.OrderIdEvent

/** A shortened link. */
interface ShortDynamicLink {
    val shortLink: Uri?
}

class DynamicLink {
    /** What a link is made of: the deep link and the domain it is served under. */
    class Builder {
        var link: Uri? = null
        var domainUriPrefix: String? = null
    }
}

class FirebaseDynamicLinks {
    /** The built link as its own short form; a builder without a link fails. */
    fun shortLinkAsync(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val link = builder.link ?: return Tasks.forException(IllegalArgumentException("Missing link"))
        return Tasks.forResult(OrderIdEvent(link))
    }

    companion object {
        @JvmStatic
        val instance = FirebaseDynamicLinks()
    }
}
