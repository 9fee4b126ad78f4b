/*
 * Click listener that dismisses the owner's popup through dismissView; both kind values lead to
 * the same call.
 */
package app.ui.banners

import android.view.View
import app.ui.binding.MainViewBinding

class BannerClickListener(
    val owner: ActiveOrderBannerPresenter,
    val mainViewBinding: MainViewBinding,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View) = when (kind) {
        0 -> owner.dismissView(mainViewBinding)
        else -> owner.dismissView(mainViewBinding)
    }
}
