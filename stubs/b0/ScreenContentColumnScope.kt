// Stand-in for Compose's ColumnScopeInstance under its minified name (b0.v_2.a), the scope the server selector's list
// (app.ui.screens.ScreenContent) is drawn in.
package b0

object v_2 : u {
    @JvmStatic
    val a: v_2 get() = this
}
