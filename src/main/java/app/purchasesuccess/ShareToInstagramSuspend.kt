package app.purchasesuccess

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel

internal suspend  fun PurchaseSuccessViewModel.shareToInstagramSuspend( imageUri : Uri)
{
    // Throws IllegalStateException if `SharingTransitionListener` has not yet handed the service
    // over.
    checkNotNull(this.sharingService)
    this.shareEvent.value = Intent("android.intent.action.SEND").apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, imageUri)
        setPackage("com.instagram.android")
        component = ComponentName("com.instagram.android",
          "com.instagram.share.handleractivity.ShareHandlerActivity")
    }
}
