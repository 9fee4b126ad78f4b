package app.login.terms

import androidx.activity.ComponentActivity

/**
 * Hands an activity's view model parts to a view model lazy: kind 6 the default factory, 7 the
 * view model store, any other kind the default creation extras.
 */
class ActivityLambdaAdapter<T>(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        } as T
}
