/*
 * A Robolectric test that builds the web page activity from an intent carrying the URL,
 * destination and title. It checks the URL loaded and calls the page's JS bridge the way page
 * script would, then waits for the activity's result.
 */
package com.app.tgtg

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.app.tgtg.activities.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The in-app web page loads the given page, and its JS bridge answers the store sign-up. */
@RunWith(AppTestRunner::class)
class WebPageTest {
    private val standIn = StandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun thePageLoadsAndTheBridgeReturnsTheSignUpResult() {
        val page = standIn.server.baseUrl + "store-signup"
        val intent = Intent(standIn.app, WebViewActivity::class.java)
            .putExtra("URL", page).putExtra("DESTINATION", "storesignup").putExtra("STRING_TITLE", "Sign up")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The activity appends webview=1 to the given URL before loading it.
        assertEquals("$page?webview=1", shadowOf(webView).lastLoadedUrl)

        val bridge = shadowOf(webView).getJavascriptInterface("Android")
        // getJavascriptInterface returns a plain object, so the bridge method is found and called
        // by reflection.
        bridge.javaClass.getMethod("submitBtnClicked").invoke(bridge)
        // The result is set after the bridge call returns, hence waiting for it.
        standIn.waitFor("the result") { shadowOf(activity).resultCode == 1267 }
        assertTrue(shadowOf(activity).resultCode != Activity.RESULT_CANCELED)
    }
}
