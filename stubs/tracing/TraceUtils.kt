// Stand-in for the tracing library's check (package tracing): whether system tracing is on, from Android's Trace.
package tracing

object TraceUtils {
    @JvmStatic
    fun isTracingEnabled(): Boolean = android.os.Trace.isEnabled()
}
