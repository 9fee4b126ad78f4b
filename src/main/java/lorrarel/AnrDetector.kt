/*
 * Saves a crash report when the system lists this app's own process, matched by uid, as not
 * responding and the main thread's stack holds a qualifying SDK frame. reportAnr turns the main
 * thread's stack into a JSON array string and compares it with lastStack to skip repeats. It then
 * scans the frames with ReportUtils.isSdkFrame and stores the string through ReportData.save.
 */
package lorrarel

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import instrument.ReportUtils
import java.util.concurrent.Executors
import lambdas.LambdaGroup
import org.json.JSONArray
import reports.ReportData

object AnrDetector {
    val myUid = Process.myUid()
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    var lastStack = ""
    val reportQueue = LambdaGroup(18)

    fun reportAnr(manager: ActivityManager) {
        // Each listed error-state entry is checked; a null list means nothing is done.
        manager.processesInErrorState?.forEach { processErrorStateInfo ->
            // Condition 2: the process is not responding
            if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == myUid) {
                val main = Looper.getMainLooper().thread
                val stackArray = JSONArray()
                for (element in main.stackTrace) {
                    stackArray.put(element.toString())
                }
                val str = stackArray.toString()
                // Only an exact repeat of the last saved stack is skipped, and lastStack changes
                // only when a report is saved, so an unsaved stack is scanned again on a later
                // call.
                if (str != lastStack) {
                    val stackTrace = main.stackTrace ?: emptyArray()
                    val length = stackTrace.size
                    var i = 0
                    var z = false
                    while (true) {
                        if (i >= length) {
                            break
                        }
                        val stackTraceElement = stackTrace[i]
                        // Frames failing isSdkFrame are passed over, and the first qualifying SDK
                        // frame ends the scan.
                        if (ReportUtils.isSdkFrame(stackTraceElement)) {
                            val className = stackTraceElement.className
                            // Click and touch handlers inside codeless or suggested-events code do not count
                            if (className.startsWith("com.facebook.appevents.codeless", false) || className.startsWith("com.facebook.appevents.suggestedevents", false)) {
                                val methodName = stackTraceElement.methodName
                                // Example: an SDK frame in a codeless class with method onClick
                                // leaves z false and the scan goes on, while the same class with
                                // onResume sets z; SDK frames in any other package count whatever
                                // their method.
                                if (!methodName.startsWith("onClick", false) && !methodName.startsWith("onItemClick", false) && !methodName.startsWith("onTouch", false)) {
                                    z = true
                                    break
                                }
                            } else {
                                z = true
                                break
                            }
                        }
                        i++
                    }
                    // With no qualifying frame nothing is saved and lastStack keeps its old value.
                    if (z) {
                        lastStack = str
                        ReportData(processErrorStateInfo.shortMsg, str).save()
                    }
                }
            }
        }
    }
}
