// Stand-in for the minified androidx.compose.ui.graphics.ColorFilter (e1.s_2): the Android color filter it wraps.
package e1

class s_2(@JvmField val nativeColorFilter: android.graphics.ColorFilter)
