// Stand-in for a minified holder merged by R8 (androidx.compose.material3.r0_2) as the crash reporter's version
// comparison fills it: a is the installed version, b the current one, c the comparison (-1, 0 or 1).
package androidx.compose.material3

class r0_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
}
