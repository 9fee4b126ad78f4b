/*
 * Returns the Random stored in implStorage, read on every access.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomImpl : RandomProvider() {
    val implStorage = ThreadLocalRandom()

    override val impl: Random
        get() = implStorage.get()
}
