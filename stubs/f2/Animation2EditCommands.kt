// Plain stand-ins for Compose text input's edit commands and processor (package f2) that a text field's keys in
// app.animation2.DispatchingLambda send: c_2 = CommitTextCommand (the text replaces the selection, the cursor after
// it), DeleteRange (the characters from start to end go), i_2 = EditProcessor (a(ops) = the value after the
// commands), q_2 = OffsetMapping (h = original to transformed), k0_2 = TextInputSession (the value last shown).
package f2

/** EditCommand: a change of a text field's value. */
fun interface EditCommand {
    fun apply(value: d0_2): d0_2
}

class c_2(@JvmField val text: String, @JvmField val newCursorPosition: Int) : EditCommand {
    override fun apply(value: d0_2): d0_2 {
        val old = value.a.b
        val start = z1.z_2.e(value.b).coerceIn(0, old.length)
        val end = z1.z_2.d(value.b).coerceIn(0, old.length)
        val cursor = start + text.length + newCursorPosition - 1
        return d0_2(d0_2.Text(old.substring(0, start) + text + old.substring(end)), z1.z_2.of(cursor, cursor), null)
    }
}

class DeleteRange(@JvmField val start: Int, @JvmField val end: Int) : EditCommand {
    override fun apply(value: d0_2): d0_2 {
        val old = value.a.b
        val from = minOf(start, end).coerceIn(0, old.length)
        val to = maxOf(start, end).coerceIn(0, old.length)
        return d0_2(d0_2.Text(old.substring(0, from) + old.substring(to)), z1.z_2.of(from, from), null)
    }
}

class i_2(@JvmField var value: d0_2) {
    fun a(ops: List<*>): d0_2 {
        for (op in ops) {
            value = (op as EditCommand).apply(value)
        }
        return value
    }
}

fun interface q_2 {
    fun h(offset: Int): Int
}

class k0_2 {
    @JvmField
    var value: d0_2? = null
}
