package com.adyen.checkout.issuerlist

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.navigation3.ActivityRoute

// R8-merged observer lambdas of the app: [kind] picks the behaviour, [target] is the object it acts on.
class a_2(private val kind: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A navigation event of an onboarding screen: opens the route's screen and closes this one.
            2 -> {
                val activity = target as FragmentActivity
                val route = value as ActivityRoute
                activity.startActivity(route.createIntent(activity))
                activity.finish()
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
