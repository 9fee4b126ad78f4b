// Stand-ins for the minified Compose text input plug-in classes (package f2) that app.ui.screens.ScreenContent kind 6
// (AndroidComposeView's text input factory) builds: t_2 = PlatformTextInputPlugin, b_2 = the Android text input
// service plug-in, v_2 = PlatformTextInput, h0_2 = the Android text input service on a view, e0_2 = TextInputService
// over it, a_2 = the plug-in's adapter holding both. The real service opens the keyboard through the view's input
// method manager; here it keeps the view and the input it was built for.
package f2

import android.view.View

interface t_2

object b_2 : t_2

interface v_2

class h0_2(@JvmField val view: View, @JvmField val input: v_2)

class e0_2(@JvmField val service: h0_2)

class a_2(@JvmField val service: e0_2, @JvmField val androidService: h0_2)
