package tracking.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R

/** Explains what the consent choice of the cookies dialog covers; the close button dismisses it. */
class CookieDetailDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_cookie_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.cookieDetailClose).setOnClickListener(b_2(7, this))
    }
}
