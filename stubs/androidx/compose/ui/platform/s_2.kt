// Stand-in for a minified Compose UI holder of the text view whose locales a caller sets (a = that view).
package androidx.compose.ui.platform

import android.view.View

class s_2(@JvmField val a: View)
