package app.actions

import android.app.Activity
import app.ui.dispatch.TaskRunner

/**
 * A screen action that carries one argument, as a popup button runs it: [TaskRunner] kind [index] on
 * [activity] with [argument] (the contact screen's kind 2 adds the message to the support request
 * whose id it is given).
 */
fun WithArgumentThunk(activity: Activity?, index: Int, argument: Any?): () -> Unit = {
    TaskRunner(activity, index, argument).invoke()
}
