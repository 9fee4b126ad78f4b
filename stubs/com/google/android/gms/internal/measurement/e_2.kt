// Stand-in for the minified measurement interpreter's statement list: C() iterates its indices, v(index) is one.
package com.google.android.gms.internal.measurement

class e_2(val statements: List<n_2?>) {
    fun C(): Iterator<Int> = statements.indices.iterator()

    fun v(index: Int): n_2? = statements[index]
}
