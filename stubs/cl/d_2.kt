// Stand-in for the minified TextFieldDelegate statics (cl.d_2): c = onEditCommand, the commands applied by the edit
// processor, the new value shown in the input session and handed to onValueChange.
package cl

object d_2 {
    @JvmStatic
    fun c(ops: List<*>, processor: f2.i_2, onValueChange: Function1<Any?, Any?>, session: f2.k0_2?) {
        val value = processor.a(ops)
        session?.value = value
        onValueChange.invoke(value)
    }
}
