package app.data2

import app.api.ApiService
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import okhttp3.MultipartBody

/**
 * The contact-us form's calls; results are the API service's, unchanged.
 */
class ContactUsRepository(val apiService: ApiService) {
    suspend fun sendBusinessRequest(request: BusinessSupportRequest) = apiService.createBusinessSupportRequest(request)

    suspend fun sendConsumerRequest(request: ConsumerSupportRequest) = apiService.createConsumerSupportRequest(request)

    /** Uploads the pictures; the answer lists the urls to put in the request. */
    suspend fun uploadFiles(parts: MutableList<MultipartBody.Part>?) = apiService.uploadSupportPictures(parts)

    /** Sends on a request the backend held back because of an earlier one about the same order. */
    suspend fun confirmRequest(supportRequestId: String) = apiService.confirmConsumerSupportRequest(supportRequestId)

    /** Sends the refund the user took for a request that the backend offered refunds for. */
    suspend fun submitRefundChoice(request: ConsumerRefundChoiceRequest) = apiService.chooseRefund(request)

    /** Confirms the user's e-mail address with the token of the mailed link. */
    suspend fun confirmEmail(token: String) = apiService.confirmEmail(token)
}
