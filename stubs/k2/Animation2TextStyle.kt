// Plain stand-ins for Compose text style classes (package k2): m_2 = TextDecoration (c = None), o_2 =
// TextForegroundStyle (a() = its colour, packed, b() = its alpha; a = Unspecified, the sentinel drawing falls back from).
package k2

class m_2 {
    companion object {
        @JvmField
        val c = m_2()
    }
}

class o_2(private val color: Long, private val alpha: Float) {
    fun a(): Long = color

    fun b(): Float = alpha

    companion object {
        @JvmField
        val a = o_2(androidx.compose.ui.graphics.Color.Unspecified.value.toLong(), Float.NaN)
    }
}
