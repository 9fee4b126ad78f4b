// The minified name of foundation's ScrollState (app.ui3.t2_2) as its saver reads it: f() = the scroll position.
// app/ui3/ListScrollState is the first commit's form of the same state and implements it.
package app.ui3

interface t2_2 {
    fun f(): Int
}
