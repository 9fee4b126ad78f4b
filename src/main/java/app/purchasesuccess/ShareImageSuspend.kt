/*
 * Resolves a share image's Uri through the view model's sharing service, then switches to the main
 * dispatcher to emit the Instagram share intent.
 */
package app.purchasesuccess

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchaseSuccessViewModel.shareImageSuspend()
{
    val imageUri = this.sharingService!!.imageUriFor(com.app.tgtg.R.drawable.gfx_meals_save_share_small )
    withContext(Dispatchers.Main) { shareToInstagramSuspend(imageUri) }
}
