// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (minified as q7.InsetsCallback): the keyboard controller of a window's view, handed to the insets controllers.
package q7

import android.view.View

class InsetsCallback(val view: View, val kind: Int)
