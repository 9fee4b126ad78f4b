package app.context

import android.annotation.SuppressLint
import android.content.Context

/** Hands out the application context to code that has no view or activity at hand. */
object ContextProvider {
    @Volatile
    private var context: Context? = null

    /** The running application; looked up once from the process's activity thread. */
    @JvmStatic
    @SuppressLint("PrivateApi")
    fun get(): Context {
        context?.let { return it }
        val app = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Context
        context = app.applicationContext ?: app
        return context!!
    }
}
