// Stand-in for the minified Snackbar of the Material components: f(view, text, duration) makes one,
// i is its view and g() shows it; hands on to com.google.android.material.snackbar.Snackbar.
package jj

import android.view.View
import com.google.android.material.snackbar.Snackbar

class l_2(private val snackbar: Snackbar) {
    val i: View get() = snackbar.view

    fun g() = snackbar.show()

    companion object {
        @JvmStatic
        fun f(view: View, text: CharSequence, duration: Int) = l_2(Snackbar.make(view, text, duration))
    }
}
