package logging

import timber.log.Timber

/**
 * The Timber tree MainApplication plants: writes to Logcat, tagged with the calling class and
 * the line the call was made from.
 */
class LoggingTree : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String? =
        "${super.createStackElementTag(element)}:${element.lineNumber}"
}
