// Stand-in for a minified SDK button base (paymentsheet.PaymentSheet): the context, the event name logged on click and the custom/default click listeners.
package paymentsheet

import android.content.Context
import android.view.View

class PaymentSheet(val context: Context?) {
    var clickEventName: String? = null
    var customClickListener: View.OnClickListener? = null
    var defaultClickListener: View.OnClickListener? = null
}
