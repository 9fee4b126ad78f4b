// Stand-in for Compose UI's stringResource as compiled calls make it on the stand-in composer: the string read as
// app/compose/util/g7_2.t1 reads it.
package strings

object StringResolver {
    @JvmStatic
    fun stringFor(id: Int, composer: o0.i_2): String = app.compose.util.g7_2.t1(id, composer)
}
