package app.coroutines

import android.app.Application
import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

object ApplicationUtils {
    /** The Application behind a context, as the graph's bindings take it. */
    @JvmStatic
    fun getApplication(context: Context): Application {
        var current: Context = context.applicationContext ?: context
        while (current !is Application && current is android.content.ContextWrapper) {
            current = current.baseContext
        }
        return current as? Application
            ?: throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    /** A job whose children fail independently, for the app-wide scopes. */
    @JvmStatic
    fun jobContext(): CoroutineContext = SupervisorJob()
}
