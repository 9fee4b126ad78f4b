package platform

import kotlin.random.Random

/** What the platform provides to app.random: the default random generator. */
class PlatformSupport {

    /** The runtime's shared generator (thread-safe). */
    fun defaultRandom(): Random = Random.Default

    companion object {
        @JvmField
        val instance = PlatformSupport()
    }
}
