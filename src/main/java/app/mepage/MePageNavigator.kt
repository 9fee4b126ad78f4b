package app.mepage

import android.content.Intent
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity

/** Which all-time impact the impact screen shows. */
enum class UserAllTimeImpactType { MONEY_SAVED, CO2E_SAVED }

/** The impact screen's argument: [type] travels as the "type" argument of [actionOnly]. */
class UserAllTimeImpactFragmentArgs(val type: UserAllTimeImpactType) {
    /** The way to the impact screen, carrying [type]. */
    val actionOnly: NavDirections
        get() = object : NavDirections {
            override val actionId = R.id.userAllTimeImpactFragment
            override val arguments = Bundle().apply { putSerializable("type", type) }
        }
}

/** The global actions of the Me page's graph. */
object NavGraphMainDirections {
    fun actionGlobalUserUnreservedOrdersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_userUnreservedOrdersFragment)

    fun actionGlobalBusinessDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_businessDashboardFragment)
}

/**
 * The navigator of the Me page's graph: the page itself is its start, already showing; each other
 * destination is one of the page's jobs, run by the page's click handlers ([MePageClickListener],
 * [MePageNavigation]), which open its screen. The page stays the current destination.
 */
@Navigator.Name("mepage")
class MePageNavigator(private val fragment: MePageFragment) : Navigator<NavDestination>() {

    override fun createDestination() = NavDestination(this)

    override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
        val view = fragment.requireView()
        when (destination.id) {
            R.id.mePageFragment -> return destination
            R.id.userReferralFragment, R.id.userReferralVouchersFragment -> MePageNavigation(fragment, 0)()
            R.id.userAllTimeImpactFragment -> {
                val co2e = args?.getSerializable("type") == UserAllTimeImpactType.CO2E_SAVED
                MePageClickListener(fragment, if (co2e) 1 else 0).onClick(view)
            }
            R.id.userUnPickUpOrdersFragment -> MePageClickListener(fragment, 2).onClick(view)
            R.id.nav_graph_settings -> MePageClickListener(fragment, 4).onClick(view)
            R.id.nav_graph_helpdesk -> MePageClickListener(fragment, 6).onClick(view)
            R.id.nav_graph_legal -> MePageClickListener(fragment, 7).onClick(view)
            R.id.businessDashboardFragment -> MePageClickListener(fragment, 9).onClick(view)
            R.id.nav_graph_store_login -> {
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, StoreLoginActivity::class.java))
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
        return null
    }

    override fun popBackStack() = true

    companion object {
        /** A controller over the Me page's graph, set on [fragment]'s view so its rows find it. */
        fun attach(fragment: MePageFragment) {
            val controller = NavController(fragment.requireContext())
            val navigator = MePageNavigator(fragment)
            controller.navigatorProvider.addNavigator(navigator)
            val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
            graph.id = R.id.nav_graph_main
            for (id in listOf(R.id.mePageFragment, R.id.userReferralFragment, R.id.userReferralVouchersFragment,
                R.id.userAllTimeImpactFragment, R.id.userUnPickUpOrdersFragment, R.id.businessDashboardFragment,
                R.id.nav_graph_settings, R.id.nav_graph_store_login, R.id.nav_graph_helpdesk, R.id.nav_graph_legal)) {
                graph.addDestination(navigator.createDestination().apply { this.id = id })
            }
            graph.setStartDestination(R.id.mePageFragment)
            graph.putAction(R.id.action_global_userUnreservedOrdersFragment, NavAction(R.id.userUnPickUpOrdersFragment))
            graph.putAction(R.id.action_global_businessDashboardFragment, NavAction(R.id.businessDashboardFragment))
            controller.graph = graph
            Navigation.setViewNavController(fragment.requireView(), controller)
        }
    }
}

/** Opens the destination [destinationId] of the page's graph. */
fun MePageFragment.navigateTo(destinationId: Int) = Navigation.findNavController(requireView()).navigate(destinationId)

/** Opens [destinationId] for the row [viewId] that was tapped. */
@Suppress("UNUSED_PARAMETER")
fun MePageFragment.navigateTo(viewId: Int, destinationId: Int) = navigateTo(destinationId)

/** Follows [directions] to [destinationId]. */
@Suppress("UNUSED_PARAMETER")
fun MePageFragment.navigateTo(directions: NavDirections, destinationId: Int) =
    Navigation.findNavController(requireView()).navigate(directions)

/** Opens the blog, as the blog row's click handler does. */
fun MePageFragment.navigateBlog() = MePageClickListener(this, 8).onClick(requireView())
