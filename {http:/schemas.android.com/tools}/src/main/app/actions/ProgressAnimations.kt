package app.actions

object ProgressAnimations {
    @JvmField
    val infiniteSpec: w.g0_2

    const val spacing: Float = 2f

    init {
        val keyframesInit = f0.h0_2.m
        val keyframes = w.i0_2()
        keyframesInit.invoke(keyframes)
        val animation = w.j0_2(keyframes)
        val repeatMode = w.q0_2.Restart
        // The keyframes are filled by f0.h0_2.m before being wrapped, and the animation repeats
        // with Restart.
        infiniteSpec = w.g0_2(animation, repeatMode, 0)
    }
}
