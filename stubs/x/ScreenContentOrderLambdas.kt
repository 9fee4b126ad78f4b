// Stand-ins for two minified merged lambda classes that app.ui.screens.ScreenContent builds: t1_2 kind 13 (scope,
// sheet state, show flag) hides the order's need-to-know sheet; i1_2 kind 10 (the store sign-up's url) loads the url
// into the web view it is handed.
package x

import android.webkit.WebView

class t1_2(@JvmField val kind: Int, @JvmField val scope: Any?, @JvmField val sheetState: Any?, @JvmField val show: o0.i1_2<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        (sheetState as? a6.f_2.SheetState)?.visible = false
        show.value = false
    }
}

class i1_2(@JvmField val a: Any?, @JvmField val b: Int) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        val webView = view as WebView
        if (webView.url != a) webView.loadUrl(a as String)
    }
}
