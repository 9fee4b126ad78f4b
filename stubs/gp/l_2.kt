// OkHttp's platform under its minified name (gp.l_2): i logs a message at a level with its cause through the served
// okhttp3 Platform.
package gp

import okhttp3.internal.platform.Platform

object l_2 {
    @JvmStatic
    fun i(level: Int, message: String, cause: Throwable?) = Platform.get().log(message, level, cause)
}
