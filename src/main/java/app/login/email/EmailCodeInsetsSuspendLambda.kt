/*
 * Passes the top delta to the header and the bottom delta to the content through ViewUtils.
 * checkNotNull throws IllegalStateException when the binding is null.
 */
package app.login.email

import app.activities.base.Margins
import util.ViewUtils
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity

suspend fun applyInsets(activity: EmailCodeAccessActivity, margins: Margins) {
    ViewUtils.applyTopInset(checkNotNull(activity.binding).header, margins.topDelta)
    ViewUtils.applyBottomInset(checkNotNull(activity.binding).content, margins.bottomDelta)
}
