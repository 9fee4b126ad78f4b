package app.orderview2

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity
import kotlin.jvm.internal.Ref

/**
 * The confirm button of the "who is collecting" popup. Without a name the popup stays and shows its
 * error; with one it closes and the order card fades out to start the collection.
 */
class CollectorNameAction(
    private val name: Ref.ObjectRef<View>,
    private val error: Ref.ObjectRef<View>,
    private val activity: CharityOrderActivity,
    private val popup: PopupWindow,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val collector = (name.element as EditText).text.toString().trim()
        if (collector.isEmpty()) {
            error.element.visibility = View.VISIBLE
            return
        }
        error.element.visibility = View.GONE
        popup.dismiss()
        CharityOrderActivity.fadeOutOrderCard(activity)
    }
}
