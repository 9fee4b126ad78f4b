// Stand-in for the minified log task of the crash-report logger (hk.c_2): writes [message] with its time
// since the logger started.
package lk

import timber.log.Timber

class l_2(private val controller: hk.c_2.Controller, private val timestamp: Long, private val message: String) : Runnable {
    override fun run() {
        Timber.i("%d %s", timestamp, message)
    }
}
