// Stand-in for the payment SDK's logo download task (outside SDK, not available): b(task, logo) hands a downloaded logo to the task's callback.
package com.adyen.checkout.components.api

import android.graphics.drawable.BitmapDrawable

class LogoConnectionTask(val logoUrl: String, private val callback: LogoCallback) {

    fun interface LogoCallback {
        fun onLogoReceived(drawable: BitmapDrawable)
    }

    companion object {
        @JvmStatic
        fun b(task: LogoConnectionTask, drawable: BitmapDrawable) {
            task.callback.onLogoReceived(drawable)
        }
    }
}
