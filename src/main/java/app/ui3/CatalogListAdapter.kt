package app.ui3

import android.view.View
import android.view.ViewTreeObserver
import databinding.ManufacturerItemDetailsBinding

/**
 * A layout step chosen by [kind], run once. 3: the delivered product's scroll content ends above the
 * bottom bar, whose height is known once it is laid out.
 */
class CatalogListAdapter(
    private val kind: Int,
    private val view: View,
    private val target: Any?,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        when (kind) {
            3 -> {
                val scrollView = (target as ManufacturerItemDetailsBinding).scrollView
                scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, view.height)
            }
        }
    }
}
