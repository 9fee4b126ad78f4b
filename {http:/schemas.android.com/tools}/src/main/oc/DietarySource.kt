package oc

import com.app.tgtg.model.remote.user.requests.DietaryPreferences

/** Gives the diet to save from the profile edit screen; null removes it. */
fun interface DietarySource {
    fun dietaryPreferences(): DietaryPreferences?
}
