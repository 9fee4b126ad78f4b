/*
 * Builds and fires the Intent that opens MainActivity. Callers set it up through the constructor,
 * property aliases and fluent setters, then call start, launch or navigate. start packs the fields
 * as extras, launches the activity, may override the transition, and finishes the caller.
 * clearStack, clearParentTask, clearBackStack and setClearStack all read or write the single
 * clearTask flag, and source reads and writes toDeliveryFrom.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import app.discover.FilterPreferences
import app.quarario.coroutines.PopupType
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity

class MainActivityNavigator(
    private val activity: Activity,
    var destination: Destination = Destination.DEFAULT,
    var action: ActivityAction = ActivityAction.NONE,
    private val filter: FilterPreferences? = null,
    private val token: String? = null,
    private var animated: Boolean = true,
    private val shouldLookForUpdate: Boolean = false,
    private var popupForMain: PopupType = PopupType.NONE,
    private var enterAnim: Int = R.anim.slide_in_from_right_to_left,
    private var exitAnim: Int = R.anim.slide_out_from_right_to_left
) {

    private val newTask = false
    var clearTask = false
    var id: String? = null
    private var fromWidget: Boolean? = null
    var toDeliveryFrom: String? = null

    constructor(activity: Activity) : this(activity, Destination.DEFAULT)

    /**
     * Extras are read at call time, so every setter must run before start; a later change does not
     * reach the launched Intent.
     */
    fun start() {
        Intent(activity, MainActivity::class.java).apply {
            putExtra("DESTINATION", destination)
            putExtra("ACTION", this@MainActivityNavigator.action)
            putExtra("FILTER", filter)
            putExtra("TOKEN", token)
            putExtra("FROM_WIDGET", fromWidget)
            putExtra("TO_DELIVERY_FROM", toDeliveryFrom)
            putExtra("ID", id)
            putExtra("SHOULD_LOOK_FOR_UPDATE", shouldLookForUpdate)

            if (newTask) setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The popup extra is left out entirely when popupForMain is NONE, so the receiver
            // finds no key rather than a NONE value.
            if (popupForMain != PopupType.NONE) putExtra(
                "popupFromOrder",
                popupForMain
            )
            activity.startActivity(this)
            // The transition override follows startActivity so that it applies to this launch; by
            // default it uses the slide-in and slide-out animations.
            if (animated) activity.overridePendingTransition(enterAnim, exitAnim)
            // With clearTask set, finishAffinity closes this activity and those below it in the
            // task that share its affinity; otherwise only the caller finishes.
            if (clearTask) activity.finishAffinity()
            else activity.finish()
        }
    }

    fun destination(destination: Destination) = apply { this.destination = destination }

    fun clearTask(clearTask: Boolean) = apply { this.clearTask = clearTask }

    fun setClearStack(clearStack: Boolean) {
        clearTask = clearStack
    }

    /** [setClearStack] as a property (the Favourites tab's Discover link sets it). */
    var clearStack: Boolean
        get() = clearTask
        /**
         * JvmName is needed because this setter would otherwise compile to setClearStack(Boolean),
         * which clashes with the function above.
         */
        @JvmName("setClearStackFlag") set(value) {
            clearTask = value
        }

    /** The flash-sale screen's name for [clearTask]. */
    var clearParentTask: Boolean
        get() = clearTask
        set(value) {
            clearTask = value
        }

    /** Where the main screen was opened from; it arrives as the delivery tab's source. */
    var source: String? by ::toDeliveryFrom

    fun launch() = start()

    fun navigate() = start()

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    var clearBackStack: Boolean
        get() = clearTask
        set(value) {
            clearTask = value
        }

    fun setFromWidget(fromWidget: Boolean) {
        this.fromWidget = fromWidget
    }
}
