/*
 * Fetches an item and, on success, passes it and then currentItem() to savedState.c with the key
 * "item"; a failure is posted as an error event, and the result is returned either way.
 */
package app.checkout.coroutines

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.BasicItem

suspend fun EmbeddedCheckoutViewModel.loadItem(
    itemId: String
): Result<BasicItem> {
    val item = repository.fetchInBackground(itemId)
    item.onSuccess {
        savedState.c(it, "item")
        val fetchStock = currentItem()
        savedState.c(fetchStock, "item")
    }

    item.exceptionOrNull()?.let {
        errorEvent().postValue(it)
    }

    return item
}
