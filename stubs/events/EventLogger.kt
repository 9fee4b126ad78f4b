// Stand-in for the crash reporter's minified breadcrumb sink: an event with its time.
package events

interface EventLogger {
    fun onEvent(timestamp: Long, event: String)
}
