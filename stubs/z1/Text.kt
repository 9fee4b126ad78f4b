// Plain stand-ins for minified androidx.compose.ui.text classes (package z1) that the app's merged click callbacks read:
// an annotated text with tagged ranges (e_2), one range (d_2) and a constant holder (t_2).
package z1

/** AnnotatedString.Range: a = the annotation value, b..c = the covered characters, d = the tag. */
class d_2<T>(@JvmField val a: T, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: String)

/** AnnotatedString: text with tagged ranges; a(start, end, tag) = getStringAnnotations(tag, start, end). */
class e_2(@JvmField val text: String, @JvmField val annotations: List<d_2<String>> = emptyList()) {
    fun a(start: Int, end: Int, tag: String): List<d_2<String>> =
        annotations.filter { it.d == tag && it.b <= end && start <= it.c }
}

/** A holder of a shared constant; A is passed on as a layout dimension. */
object t_2 {
    @JvmField
    val A: Any = Any()
}
