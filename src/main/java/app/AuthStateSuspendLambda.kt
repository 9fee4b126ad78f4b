package app

class AuthStateSuspendLambda(
    arg: TrackingSettingsRepository
) : suspend (ho.c0_2) -> Boolean {

    val repository = arg

    override suspend fun invoke(scope: ho.c0_2): Boolean {
        // A stored value wins; otherwise the default depends on the country.
        val stored = xf.a_2.V(x3.u(repository.dataStore.data, 10)) as Boolean?
        return stored ?: repository.country.equals("us", true)
    }
}
