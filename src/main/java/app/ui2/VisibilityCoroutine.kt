/*
 * Runs checkVisibility on a non-null view and passes the answer on; for a null view, result is
 * never called.
 */
package app.ui2

import android.view.View

suspend fun visibilityCoroutine(
    view: View?,
    impressionHelper: ImpressionHelper,
    visibilityMode: VisibilityMode,
    result: (Boolean) -> Unit
) {
    val visibility = view?.let {
        impressionHelper.checkVisibility(it, visibilityMode)
    }
    visibility?.let { result(visibility) }
}
