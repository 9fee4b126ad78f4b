// Stand-in for the minified Compose animation statics (v.r0_2) that app.ui.screens.ScreenContent calls: d = fadeIn(spec),
// e = fadeOut(spec), kept as the spec and its direction (the stand-in composer animates nothing).
package v

object r0_2 {
    class Fade(@JvmField val spec: Any?, @JvmField val entering: Boolean)

    @JvmStatic
    fun d(spec: Any?, mask: Int): Fade = Fade(spec, true)

    @JvmStatic
    fun e(spec: Any?, mask: Int): Fade = Fade(spec, false)
}
