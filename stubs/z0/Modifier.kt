// Plain stand-ins for minified androidx.compose.ui modifier classes (package z0): m_2 = Modifier, j_2 = the empty
// Modifier (Modifier.Companion, c = INSTANCE), g_2 = CombinedModifier, k_2 = Modifier.Element. A chain only keeps its
// parts; nothing lays out or draws through them.
package z0

/** Modifier: f(other) = then(other). */
interface m_2 {
    fun f(other: m_2): m_2 = if (other === j_2.c) this else g_2(this, other)

    /** then(other), as the decompiled code names it. */
    fun then(other: m_2): m_2 = f(other)

    companion object {
        /** The empty modifier, as Modifier.Companion. */
        @JvmField
        val b: m_2 = j_2.c
    }
}

/** Modifier.Companion: the empty modifier; then(other) gives other. */
class j_2 private constructor() : m_2 {
    override fun f(other: m_2): m_2 = other

    companion object {
        @JvmField
        val c = j_2()
    }
}

/** CombinedModifier: outer then inner. */
class g_2(@JvmField val a: m_2, @JvmField val b: m_2) : m_2

/** Modifier.Element: one link of a chain. */
interface k_2 : m_2

/** Alignment: where content sits in its bounds; kept and compared only. */
interface c_2
