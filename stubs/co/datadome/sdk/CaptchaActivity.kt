// Stand-in for the DataDome SDK's captcha screen (outside SDK, not available): there is no captcha page to show, so it closes.
package co.datadome.sdk

import android.app.Activity
import android.os.Bundle

class CaptchaActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
