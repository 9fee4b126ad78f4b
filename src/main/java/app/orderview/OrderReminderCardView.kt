/*
 * Card in the order view that reminds the user about notifications. At construction it checks once
 * whether the app's notifications are enabled, inflates its layout, binds four child views and
 * picks one of two contents. When notifications are on, it shows an enabled message and hides the
 * button. When they are off, it shows a bell, a disabled message and a button wired to a
 * ViewAction. A later change in the system setting shows up only if setupView is called again or a
 * new card is made.
 */
package app.orderview

import actions.ViewAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import app.badges.ComponentInjectingActivity
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import app.ui.binding.OrderReminderCardBinding
import extensions.setOnClickAction
import views.findChildViewById

class OrderReminderCardView(context: ComponentInjectingActivity) : BaseCardView(context) {

    companion object {
        const val STATE_DEFAULT = 0
    }

    val binding: OrderReminderCardBinding

    init {
        // Read before inflation and passed to setupView once the binding exists.
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // Inflated without attaching, then added explicitly, so the layout becomes this card's
        // only added child.
        val view = LayoutInflater.from(context).inflate(R.layout.order_collection_reminder_card, this, false)
        addView(view)
        binding = run {
            // Tracks the id of the view being looked up, for the error message
            var missingId = R.id.btnPositive
            val btnPositive = findChildViewById(view, R.id.btnPositive) as Button?
            if (btnPositive != null) {
                missingId = R.id.description
                val description = findChildViewById(view, R.id.description) as TextView?
                if (description != null) {
                    missingId = R.id.image
                    val image = findChildViewById(view, R.id.image) as ImageView?
                    if (image != null) {
                        missingId = R.id.title
                        val title = findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            return@run OrderReminderCardBinding(
                                view as LinearLayout,
                                btnPositive,
                                description,
                                image,
                                title
                            )
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the resource name of the first missing id
            // goes into the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // RecyclerView.LayoutParams lets the card sit directly in a list as a full-width row that
        // is as tall as its content.
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Must follow the binding assignment, since setupView reads the binding's views.
        setupView(areNotificationsEnabled)
    }

    /**
     * Only stores the order; nothing on this card is redrawn from it.
     */
    override fun bindOrder(order: Order) {
        this.order = order
    }

    fun setupView(areNotificationsEnabled: Boolean) {
        with(binding) {
            if (areNotificationsEnabled) {
                image.setImageResource(R.drawable.gfx_notification_icon)
                title.setText(R.string.order_card_push_enabled_title)
                description.setText(R.string.order_card_push_enabled_description)
                btnPositive.visibility = View.GONE
            } else {
                image.setImageResource(R.drawable.gfx_bell_icon)
                title.setText(R.string.order_card_push_disabled_title)
                description.setText(R.string.order_card_push_disabled_description)
                btnPositive.visibility = View.VISIBLE
                // The click action is attached only in the disabled state, with this card passed
                // to ViewAction.
                btnPositive.setOnClickAction(ViewAction(10, this@OrderReminderCardView))
            }
        }
    }
}
