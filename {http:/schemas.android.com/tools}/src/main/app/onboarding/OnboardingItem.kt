package app.onboarding

/**
 * One onboarding page: an animation file name plus title and body text that are already resolved
 * from resources.
 */
data class OnboardingItemData(
    val animationFile: String,
    val title: String,
    val body: String
)
