package app.util

import android.content.Context
import util.ViewUtils

/** Logs [error] and tells the user with a toast of its message (see ViewUtils.showError). */
fun showError(context: Context, error: Throwable) = ViewUtils.showError(context, error)
