// Stand-in for the Facebook SDK's DialogPresenter; there is no Facebook activity to show an error, so the call only keeps it.
package dialogutil

import com.facebook.FacebookException
import dialog.AppCall

object DialogPresenter {
    @JvmStatic
    fun setupForValidationError(appCall: AppCall, validationError: FacebookException?) {
        appCall.error = validationError
        appCall.requestIntent = null
    }
}
