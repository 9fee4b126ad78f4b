package loyalty

import android.app.Activity

/**
 * Holds the loyalty screen for its "back to the app" tap: the click dispatcher opens the main
 * screen from [activity] and then closes the loyalty screen.
 */
class LoyaltyListener(val activity: Activity)
