// Stand-in for a minified Compose UI layout modifier node (app.ui.screens.o0_2) as app/session's measure helper
// drives it: h(scope, measurable, constraints) = the constraints the node asks for its child, n() = the step it
// takes before its child is measured.
package app.ui.screens

interface o0_2 {
    fun h(scope: r1.n0_2, measurable: r1.j0_2, constraints: Long): Long

    fun n()
}
