// Stand-in for a minified Compose UI API-24 helper: a.a(view, locales) sets a text view's locales (TextView.setTextLocales).
package androidx.compose.ui.platform

import android.os.Build
import android.view.View
import android.widget.TextView
import text.Locales

class k0_2 {
    object a {
        fun a(view: View, locales: Locales) {
            if (Build.VERSION.SDK_INT >= 24 && view is TextView) {
                view.textLocales = locales.toLocaleList()
            }
        }
    }
}
