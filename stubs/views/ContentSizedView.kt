// Stand-in for Material's minified tab view whose indicator can be sized to its content: the width and height of
// its label and icon.
package views

import android.content.Context
import android.widget.LinearLayout

abstract class ContentSizedView(context: Context) : LinearLayout(context) {
    abstract fun getContentWidth(): Int

    abstract fun getContentHeight(): Int
}
