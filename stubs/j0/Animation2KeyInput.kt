// Plain stand-ins for foundation's text field key handling (package j0) that app.animation2.DispatchingLambda
// (kind 12) runs: t0_2 = KeyCommand, its constants in the order the moves there take them; r1_2 = TextFieldKeyInput
// (a = the field state, whose s is the IME action; a(ops) applies edit commands and hands the value on to k; b = copy,
// paste and cut; e = single line; l = the IME action; h = the undo history).
package j0

enum class t0_2 {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END, LINE_LEFT,
    LINE_RIGHT, UP, DOWN, PAGE_UP, PAGE_DOWN, HOME, END, COPY, PASTE, CUT, DELETE_PREV_CHAR, DELETE_NEXT_CHAR,
    DELETE_PREV_WORD, DELETE_NEXT_WORD, DELETE_FROM_LINE_START, DELETE_TO_LINE_END, SELECT_ALL, SELECT_LEFT_CHAR,
    SELECT_RIGHT_CHAR, SELECT_UP, SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END,
    SELECT_LEFT_WORD, SELECT_RIGHT_WORD, SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START,
    SELECT_LINE_END, SELECT_LINE_LEFT, SELECT_LINE_RIGHT, DESELECT, NEW_LINE, TAB, UNDO, REDO, CHARACTER_PALETTE,
}

/** Copy (d, whether the selection is then cancelled), paste (l) and cut (f) of a text field's selection. */
class SelectionActions(
    private val copy: (Boolean) -> Unit,
    private val paste: () -> Unit,
    private val cut: () -> Unit,
) {
    fun d(cancelSelection: Boolean) = copy(cancelSelection)

    fun l() = paste()

    fun f() = cut()
}

/** The undo history: b = the undo stack, c = the redo stack (a6.l_2 entries), d = the characters kept in it. */
class UndoHistory {
    @JvmField
    var b: a6.l_2? = null

    @JvmField
    var c: a6.l_2? = null

    @JvmField
    var d: Int = 0

    /** Records [value] on the undo stack; a new change clears the redo stack. */
    fun a(value: f2.d0_2) {
        b = a6.l_2(b, value)
        d += value.a.b.length
        c = null
    }
}

class r1_2(
    @JvmField val a: d2_2,
    @JvmField val b: SelectionActions,
    @JvmField val e: Boolean,
    @JvmField val l: Int,
    @JvmField val h: UndoHistory?,
    @JvmField val k: Function1<Any?, Any?>,
    private val processor: f2.i_2,
) {
    fun a(ops: List<*>) {
        cl.d_2.c(ops, processor, k, null)
    }
}
