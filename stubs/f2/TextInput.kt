// Plain stand-ins for minified androidx.compose.ui.text.input classes (package f2): d0_2 = TextFieldValue (a = its
// text, b = the selection and c = the composition, as packed text ranges), n_2 = ImeOptions (e = the IME action code),
// m_2 = ImeAction (a = its code).
package f2

class d0_2(@JvmField val a: Text, @JvmField val b: Long, @JvmField val c: Long?) {
    /** The selection, as input.TextFieldValue names it. */
    val selection: Long get() = b

    /** The annotated text of the value: b = its plain characters. */
    class Text(@JvmField val b: String)

    companion object {
        /** copy(value, text, selection) with a defaults mask; the composition is kept. */
        @JvmStatic
        fun a(value: d0_2, text: Text, selection: Long, mask: Int): d0_2 = d0_2(text, selection, value.c)
    }
}

class n_2(@JvmField val e: Int)

class m_2(@JvmField val a: Int)
