/*
 * Builds and shows a styled snackbar on the activity's content view. The message, optional delay,
 * bottom margin and text colour are set as properties, and display() then shows it now or after
 * delayMillis. With a viewModel set, display() instead collects its insetsFlow and shows a
 * snackbar for each emitted inset, using the inset's bottom as extra bottom margin.
 */
package app.checkout.overview

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import app.activities.base.BaseActivity
import app.ui.banners.BannerFadeRunnable
import com.app.tgtg.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.ViewUtils

class SnackbarHelper(activity: Activity) {
    val rootView: View = activity.findViewById<View>(android.R.id.content)
    var message: String = ""
    /**
     * Null means show at once; showDelayed requires it to be non-null.
     */
    var delayMillis: Long? = null
    /**
     * Extra bottom margin in pixels, added to the fixed 24: a bottom inset of 48 gives a bottom
     * margin of 72.
     */
    var bottomMargin: Int = 0
    var textColor: Int = e3.o_2.b(rootView.resources, R.color.neutral_10)
    var viewModel: BaseActivity? = null

    fun setMessageRes(@StringRes messageResId: Int) {
        this.message = rootView.resources.getString(messageResId)
    }

    fun setMessage(@StringRes messageResId: Int) = setMessageRes(messageResId)

    fun showDelayed() {
        // Posting to the main looper runs the runnable on the UI thread; a null delayMillis throws
        // here.
        Handler(Looper.getMainLooper()).postDelayed(BannerFadeRunnable(9, this), delayMillis!!)
    }

    fun showSnackbar() {
        val snackbar = jj.l_2.f(
            rootView,
            message,
            0
        )
        val view = snackbar.i

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        // The margins are raw pixels: 24 on each side, plus bottomMargin at the bottom.
        layoutParams.setMargins(
            24,
            24,
            24,
            bottomMargin + 24
        )

        view.layoutParams = layoutParams
        view.background = e3.h_2.a(rootView.resources, R.drawable.snackbar_bg, null)

        o3.u0_2.s(view, 6f)

        view.findViewById<TextView>(R.id.snackbar_text).setTextColor(textColor)
        snackbar.g()
    }

    fun display() {
        val vm = viewModel
        if (vm == null) {
            if (delayMillis != null) {
                showDelayed()
            } else {
                showSnackbar()
            }
        } else {
            if (delayMillis != null) {
                ViewUtils.scopeOf(vm).launch {
                    // Rereads the property instead of vm, so if viewModel was cleared in the
                    // meantime, nothing is collected or shown.
                    val flow = viewModel?.insetsFlow
                    if (flow != null) {
                        flow.collectLatest { inset ->
                            bottomMargin = inset.bottom
                            showDelayed()
                        }
                    }
                }
            } else {
                ViewUtils.scopeOf(vm).launch {
                    // Throws if viewModel was set to null before the coroutine reached this line.
                    viewModel!!.insetsFlow.collectLatest { inset ->
                        bottomMargin = inset.bottom
                        showSnackbar()
                    }
                }
            }
        }
    }
}
