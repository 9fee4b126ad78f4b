package purchasesuccess

import android.content.Intent
import android.net.Uri
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sharing.ShareExternalResult

/**
 * The Twitter share of the purchase: opens a tweet carrying the "SHARING_URL" link, then ends the
 * loading state. Without a link only the loading state ends. The second argument is the
 * continuation slot and is unused.
 */
class FetchPurchaseDetails(
    val viewModel: PurchaseSuccessViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sharingUrl = viewModel.savedStateHandle.get<String>("SHARING_URL")
        val result = if (sharingUrl.isNullOrEmpty()) {
            null
        } else {
            val tweetUri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                .appendQueryParameter("url", sharingUrl)
                .build()
            ShareExternalResult(Intent(Intent.ACTION_VIEW, tweetUri))
        }
        // The live data is set on the main thread.
        withContext(Dispatchers.Main) {
            if (result != null) {
                viewModel.sharingResultData.value = result
            }
            viewModel.loadingData.value = false
        }
    }
}
