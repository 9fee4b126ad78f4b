/*
 * Forwards every Margins value emitted by the activity's insetsFlow to applyInsets, suspending
 * while it collects.
 */
package app.login.email

import com.app.tgtg.activities.login.email.EmailCodeAccessActivity

suspend fun collectInsets(activity: EmailCodeAccessActivity) {
    activity.insetsFlow.collect { margins -> applyInsets(activity, margins) }
}
