/*
 * Packs many small one-argument callbacks into one Function1 class, where the constructor's kind
 * picks what runs each time invoke is called. invoke casts its argument to the type that kind
 * expects. It then either hands off to one of three helpers or handles the case inline, such as
 * setting a navigation builder flag or reading a database or cursor. The helpers are
 * relatedDestination for graph lookups, parentView for view-tree walks and openScreen for
 * launching screens from an Activity. The companion instances are shared, so callers reuse one
 * object per kind. An argument of the wrong type for the kind throws ClassCastException.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.savedstate.SavedStateRegistryOwner
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsScreenEvent
import pm.CoroutineLauncher
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase as Database
import androidx.work.impl.model.WorkSpec
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.launcher.ScreenLauncher
import app.lifecycle.InitializerScope
import app.result.ResultHolder
import app.state.StateHolder
import app.tracking.ScreenEventHandler
import app.tracking.TrackingBlock
import androidx.compose.ui.graphics.painter.Painter
import app.ui2.ActivityAction
import app.ui2.Destination
import app.ui2.MainActivityNavigator
import util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/**
 * Several one-argument lambdas grouped into one class; [kind] selects which one runs.
 */
public class NavigationLambda(
    @JvmField public val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Shared instances covering kinds 0 to 9 and 16 to 29; invoke also handles kinds 10 to 15,
     * which are database and cursor reads.
     */
    public companion object {
        @JvmField
        public val PARENT_OF_START: NavigationLambda = NavigationLambda(0)

        @JvmField
        public val ENCLOSING_GRAPH_OF_START: NavigationLambda = NavigationLambda(1)

        @JvmField
        public val NO_ANIMATION: NavigationLambda = NavigationLambda(2)

        @JvmField
        public val INCLUSIVE_POP_UP: NavigationLambda = NavigationLambda(3)

        @JvmField
        public val PARENT: NavigationLambda = NavigationLambda(4)

        @JvmField
        public val START_DESTINATION: NavigationLambda = NavigationLambda(5)

        @JvmField
        public val NAV_PARENT_VIEW: NavigationLambda = NavigationLambda(6)

        @JvmField
        public val VIEW_NAV_CONTROLLER: NavigationLambda = NavigationLambda(7)

        @JvmField
        public val SINGLE_TOP: NavigationLambda = NavigationLambda(8)

        @JvmField
        public val NEW_STATE_HOLDER: NavigationLambda = NavigationLambda(9)

        @JvmField
        public val SAVED_STATE_PARENT_VIEW: NavigationLambda = NavigationLambda(16)

        @JvmField
        public val SAVED_STATE_REGISTRY_OWNER: NavigationLambda = NavigationLambda(17)

        @JvmField
        public val WORK_TYPE_NAME: NavigationLambda = NavigationLambda(18)

        @JvmField
        public val IGNORE_RESULT: NavigationLambda = NavigationLambda(19)

        @JvmField
        public val IDENTITY: NavigationLambda = NavigationLambda(20)

        @JvmField
        public val TRACK_SCREEN_EVENT: NavigationLambda = NavigationLambda(21)

        @JvmField
        public val OPEN_BLOG: NavigationLambda = NavigationLambda(22)

        @JvmField
        public val OPEN_CO2E_SAVED: NavigationLambda = NavigationLambda(23)

        @JvmField
        public val OPEN_HELP_CENTER: NavigationLambda = NavigationLambda(24)

        @JvmField
        public val OPEN_MANUFACTURER: NavigationLambda = NavigationLambda(25)

        @JvmField
        public val FORCE_SHOW_DISCOVER: NavigationLambda = NavigationLambda(26)

        @JvmField
        public val OPEN_DONATION: NavigationLambda = NavigationLambda(27)

        @JvmField
        public val DO_NOTHING: NavigationLambda = NavigationLambda(28)

        @JvmField
        public val OPEN_HOW_DOES_IT_WORK: NavigationLambda = NavigationLambda(29)
    }

    /**
     * Returns the parent only when it is itself a View; a ViewParent that is not a View, or no
     * parent at all, gives null. Kinds 6 and 16 both reach this and behave alike.
     */
    public fun parentView(view: View): View? {
        return when (kind) {
            6 -> view.parent as? View
            else -> view.parent as? View
        }
    }

    /**
     * Kinds 0 and 1 give the enclosing graph only for its start destination, and kind 4 gives the
     * enclosing graph in every case. Any other kind treats the argument as a graph and returns its
     * start destination.
     */
    public fun relatedDestination(destination: NavDestination): NavDestination? {
        return when (kind) {
            // Example: in a graph whose startDestinationId is 7, the destination with id 7 yields
            // the graph and id 8 yields null; a destination with no parent also yields null.
            0 -> {
                val parent = destination.parent
                // The parent only counts when this destination is its start destination
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            1 -> {
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) parent else null
            }
            // A destination at the root of the hierarchy has no parent, so this gives null there.
            4 -> destination.parent
            else -> {
                // Only a NavGraph has a start destination to look up; findNode can still return
                // null when no node has that id.
                if (destination is NavGraph) {
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Launches the screen chosen by kind from the given activity. Kinds 23 and 24 and the final
     * branch start an activity and then call overridePendingTransition, which has to come right
     * after startActivity to affect that transition.
     */
    public fun openScreen(activity: Activity) {
        when (kind) {
            22 -> {
                // When the device is offline, nothing is launched; a short toast is shown instead.
                if (ViewUtils.isOnline(activity)) {
                    ScreenLauncher.openWebView(activity, "blog", null, R.string.webview_blog_title, false, 52)
                } else {
                    Toast.makeText(
                        activity,
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                        0
                    ).show()
                }
            }
            23 -> {
                activity.startActivity(Intent(activity, Co2eSavedActivity::class.java))
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            24 -> {
                activity.startActivity(Intent(activity, HelpCenterActivity::class.java))
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            25 -> {
                val destination = Destination.MANUFACTURER
                ScreenLauncher.openDestination(activity, destination, false, "Deep_Link", 4)
            }
            26 -> {
                val action = ActivityAction.FORCE_SHOW_DISCOVER
                val navigator = MainActivityNavigator(activity)
                navigator.action = action
                navigator.start()
            }
            27 -> {
                // Reuses the launching intent to open the donation screen instead
                activity.intent.setClass(activity, DonationActivity::class.java)
                activity.startActivity(activity.intent)
                // The reused intent keeps its extras and flags, and finishing afterwards replaces
                // the current activity rather than leaving it behind the donation screen.
                activity.finish()
            }
            // Kind 28 launches nothing and returns at once.
            28 -> {
            }
            else -> {
                // Reached by kind 29 and by any kind not matched above; the extra tells the screen
                // it was not opened from sign-up.
                val intent = Intent(activity, HowDoesItWorkActivity::class.java)
                intent.putExtra("IS_FROM_SIGN_UP", false)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }

    /**
     * Builder branches mutate the builder in place and return Unit, screen-launch branches also
     * return Unit, and lookup branches return their result or null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> relatedDestination(p1 as NavDestination)
            1 -> relatedDestination(p1 as NavDestination)
            2 -> {
                val builder = p1 as AnimBuilder
                builder.enter = 0
                builder.exit = 0
                Unit
            }
            3 -> {
                val builder = p1 as PopUpToBuilder
                // Makes popUpTo remove the target destination itself as well as everything above
                // it.
                builder.inclusive = true
                Unit
            }
            4 -> relatedDestination(p1 as NavDestination)
            5 -> relatedDestination(p1 as NavDestination)
            6 -> parentView(p1 as View)
            7 -> {
                // The tag can hold either a WeakReference to the controller or the controller
                // itself. A cleared reference, a missing tag or any other object gives null.
                val view = p1 as View
                val tag = view.getTag(R.id.nav_controller_view_tag)
                if (tag is WeakReference<*>) {
                    tag.get() as NavController?
                } else if (tag is NavController) {
                    tag
                } else {
                    null
                }
            }
            8 -> {
                val builder = p1 as NavOptionsBuilder
                // Single-top launching reuses the destination already on top of the back stack
                // instead of adding a second copy.
                builder.launchSingleTop = true
                Unit
            }
            9 -> {
                // The initializer scope is only cast; every call returns a new StateHolder.
                p1 as InitializerScope
                StateHolder()
            }
            // Kinds 10 to 12 return the attached databases, the integrity check result and the
            // file path of the database.
            10 -> {
                val database = p1 as Database
                database.attachedDbs
            }
            11 -> {
                val database = p1 as Database
                database.isDatabaseIntegrityOk
            }
            12 -> {
                val database = p1 as Database
                database.path
            }
            13 -> {
                p1 as Database
                null
            }
            14 -> {
                // moveToFirst is false for an empty cursor, which gives null; otherwise the first
                // column of the first row is read as a Long.
                val cursor = p1 as Cursor
                if (cursor.moveToFirst()) cursor.getLong(0) else null
            }
            15 -> {
                val cursor = p1 as Cursor
                cursor.count
            }
            16 -> parentView(p1 as View)
            17 -> {
                val view = p1 as View
                // Gives the owner stored under this tag, or null when the tag is absent or holds
                // another type.
                val tag = view.getTag(R.id.view_tree_saved_state_registry_owner)
                tag as? SavedStateRegistryOwner
            }
            18 -> {
                // A periodic spec gives "Periodic" and any other spec gives "OneTime".
                val spec = p1 as WorkSpec
                if (spec.isPeriodic) "Periodic" else "OneTime"
            }
            19 -> {
                // The result holder is only cast and then ignored.
                p1 as ResultHolder
                Unit
            }
            // Returns the same painter after the cast.
            20 -> p1 as Painter
            21 -> {
                // Only screen events start tracking; any other AnalyticsEvent is ignored, and both
                // cases return Unit.
                val event = p1 as AnalyticsEvent
                val screenEvent: AnalyticsScreenEvent? = if (event is AnalyticsScreenEvent) {
                    event
                } else {
                    null
                }
                if (screenEvent != null) {
                    // The screen event must also be a ScreenEventHandler or this cast throws. Its
                    // config supplies the scope and context in which the TrackingBlock coroutine
                    // is launched.
                    val handler = screenEvent as ScreenEventHandler
                    val config = handler.config()
                    val config1 = handler.config()
                    val block = TrackingBlock(handler, null)
                    CoroutineLauncher.launch(config.scope, config1.context, null, block, 2)
                }
                Unit
            }
            // Kinds 22 through 29, and any other value, all pass the argument as an Activity to
            // openScreen, which chooses the screen by the same kind.
            22 -> {
                openScreen(p1 as Activity)
                Unit
            }
            23 -> {
                openScreen(p1 as Activity)
                Unit
            }
            24 -> {
                openScreen(p1 as Activity)
                Unit
            }
            25 -> {
                openScreen(p1 as Activity)
                Unit
            }
            26 -> {
                openScreen(p1 as Activity)
                Unit
            }
            27 -> {
                openScreen(p1 as Activity)
                Unit
            }
            28 -> {
                openScreen(p1 as Activity)
                Unit
            }
            else -> {
                openScreen(p1 as Activity)
                Unit
            }
        }
    }
}
