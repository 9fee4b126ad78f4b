/*
 * Fetches the preview's store for the current user and last location, then posts it on success, or
 * posts null and the error on failure.
 */
package app.storeview

import com.app.tgtg.activities.storeview.StorePreviewViewModel

suspend fun loadStoreInfo(model: StorePreviewViewModel) {
    // A missing store or user id returns early and posts nothing.
    val storeId = model.storeId ?: return
    val userId = model.userRepository.getUser().userId ?: return

    val result = model.storeRepository.fetchStore(userId, storeId, model.fetchLastLatLng())
    if (result.isSuccess) {
        model.mutableStoreInformation.postValue(result.getOrThrow())
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        model.mutableStoreInformation.postValue(null)
        model.mutableState.postValue(error)
    }
}
