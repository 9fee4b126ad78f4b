// Stand-in for androidx.compose.ui.layout.AlignmentLine: a key for a line position; merge picks the position kept
// when two children report the same line.
package layout

open class AlignmentKey(val merge: (Int, Int) -> Int = { first, _ -> first })
