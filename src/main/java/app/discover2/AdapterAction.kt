package app.discover2

import android.view.View

/**
 * Click action of a flash-sales adapter's rows: kind 0 is the info header, which runs the
 * adapter's [SeltaRiaAdapter.footerCallback] (Discover's row lists the bucket's flash sales).
 */
class AdapterAction(private val kind: Int, private val adapter: SeltaRiaAdapter) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> adapter.footerCallback?.invoke()
        }
        return Unit
    }
}
