// Minified WebView provider factory (androidx.webkit style): c() lists the supported features; getWebkitToCompatConverter() reaches into the WebView APK.
package m3

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

interface h_2 {
    fun c(): Array<String>

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
