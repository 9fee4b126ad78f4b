// Stand-in for the minified androidx.sqlite.db.SupportSQLiteQuery (c5.h_2): k(program) = bindTo, which binds the
// query's arguments to the program.
package c5

interface h_2 {
    fun k(program: y4.c0_2)
}
