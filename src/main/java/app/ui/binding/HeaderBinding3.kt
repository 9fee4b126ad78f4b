package app.ui.binding

import android.view.View
import android.widget.TextView

/** Header of the order list: the number of bags the user has saved so far. */
class HeaderBinding3(val root: View, val magicBagCount: TextView)
