package com.app.tgtg

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** Global actions of the app's navigation graphs. */
class MainNavigationDirections private constructor() {
    companion object {
        /** Opens the account details screen. */
        fun toAccount(): NavDirections = ActionOnlyNavDirections(R.id.toAccount)
    }
}
