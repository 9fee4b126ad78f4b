package app.destination

import com.app.tgtg.R

/**
 * Like WebDestination, but with a fixed "career" key and the careers title.
 */
class CareersDestination(val url: String) : Destination() {
    val destination = "career"
    val titleRes = R.string.webview_careers_title
}
