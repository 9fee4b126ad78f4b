// Stand-in for the minified androidx.compose.foundation.ScrollState (app.ui3.t2_2) as its saver reads it: f() = the
// scroll value in pixels. (app/ui3/ListScrollState is the first commit's form of the same state under other names.)
package app.ui3

class t2_2(initial: Int) {
    private var value: Int = initial

    fun f(): Int = value
}
