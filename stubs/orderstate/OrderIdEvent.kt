// Stand-in for Firebase Dynamic Links' short-link result under its minified name (orderstate.OrderIdEvent): orderId
// (also read as id) is the short link.
package orderstate

import android.net.Uri
import com.google.firebase.dynamiclinks.ShortDynamicLink

class OrderIdEvent(val orderId: Uri) : ShortDynamicLink {
    val id: Uri get() = orderId
    override val shortLink: Uri get() = orderId
}
