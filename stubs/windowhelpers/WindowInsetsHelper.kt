// Stand-in for the minified androidx.core.view.SoftwareKeyboardControllerCompat (the keyboard controller that
// WindowInsetsControllerCompat builds for a view); kind is the R8-merged class's tag, unused here.
package windowhelpers

import android.view.View

class WindowInsetsHelper(val view: View, val kind: Int)
