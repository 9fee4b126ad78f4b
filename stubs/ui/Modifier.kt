// The decompiled code's names for Compose UI's Modifier and EmptyModifier (Modifier.Companion): the modifier
// stand-ins of package z0; then(other) is z0.m_2.f.
package ui

typealias Modifier = z0.m_2

object EmptyModifier {
    @JvmField
    val instance: z0.m_2 = z0.j_2.c
}

/** Alignment: the alignment stand-in of package z0. */
typealias Alignment = z0.c_2
