// The merged restore lambdas of the app's savers, under the minified name app/ui3/ListScrollState's saver reads:
// SCROLL rebuilds a list scroll state at its saved position.
package animation

import app.ui3.ListScrollState

class RestoreFunctions(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = ListScrollState((saved as Number).toInt())

    companion object {
        @JvmField
        val SCROLL = RestoreFunctions(0)
    }
}
