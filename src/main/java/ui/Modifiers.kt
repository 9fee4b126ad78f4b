package ui

/** Modifiers of the demographics questions. */
object Modifiers {
    /** The progress line's box over the pages: the full width, 4dp high. */
    @JvmStatic
    fun overlayModifier(): z0.m_2 =
        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(z0.j_2.c), 4f)
}
