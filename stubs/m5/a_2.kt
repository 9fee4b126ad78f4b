// Stand-in for the minified androidx.viewbinding.ViewBinding interface (m5.a_2): a binding that gives its root view.
package m5

import android.view.View

interface a_2 {
    val root: View
}
