package app.navigation3

import android.os.Bundle

/**
 * arguments may be null; subclasses then attach nothing.
 */
abstract class BaseRoute(
    val arguments: Bundle?,
    clazz: Class<*>
) {
    val targetClass: Class<*> = clazz
}
