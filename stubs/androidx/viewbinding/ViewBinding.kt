// Stand-in for AndroidX's androidx.viewbinding.ViewBinding (artifact not in the build): a binding's root view.
package androidx.viewbinding

import android.view.View

fun interface ViewBinding {
    fun getRoot(): View
}
