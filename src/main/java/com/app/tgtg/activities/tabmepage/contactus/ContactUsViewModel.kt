package com.app.tgtg.activities.tabmepage.contactus

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.app.tgtg.model.remote.brief.BriefOrder
import app.contactus.loadBriefOrders
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import contactus.CancelReasonType
import app.BriefOrderDao
import app.data2.AppRepository
import app.data2.ContactUsRepository
import app.data2.UserRepository
import livedata.SingleLiveEvent
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.order.repository.OrderRepository
import retrofit2.HttpException
import app.contactus.ContactEntry
import app.contactus.ContactUsPopupState
import support.PickupType
import app.support.PriceUnit
import tracking.EventTrackingManager
import app.ui2.PickupIntervalFormatter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection

/**
 *
 * Contact us view model separated from viewmodels abstract hierarchy
 * provides following functionality:
 *
 * - submit consumer and business request
 * - load and manage attachment
 * - resolve order_id (from the selected order or from the entry data)
 *
 */
class ContactUsViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val briefOrderDao: BriefOrderDao,
    val eventTrackingManager: EventTrackingManager,
    val contactUsRepository: ContactUsRepository,
    val userRepository: UserRepository,
    private val appRepository: AppRepository
) : AndroidViewModel(application) {

    val loadingState by lazy {
        SingleLiveEvent<Boolean>()
    }

    val errorEvent by lazy {
        SingleLiveEvent<Throwable>()
    }

    val fileTooBigEvent by lazy {
        SingleLiveEvent<Boolean>()
    }

    /** The outcome popup that a refund choice or an e-mail confirmation asks for. */
    val attachmentEvent by lazy {
        SingleLiveEvent<ContactUsPopupState>()
    }

    val successEvent by lazy {
        SingleLiveEvent<Boolean>()
    }

    val responseEvent by lazy {
        SingleLiveEvent<ConsumerSupportResponse?>()
    }

    val cancelReasonEvent by lazy {
        SingleLiveEvent<CancelReasonType?>()
    }

    val navigationEvent = MutableLiveData<Any?>()

    var selectedReason: PriceUnit? = null
    var requestType: PickupType? = null
    var order: BriefOrder? = null
    var isSubmitting = false
    var isSent = false
    var isAttachmentAllowed = true
    val pictureUris = arrayListOf<Uri>()

    /** What the screen was opened with (its "entryData" extra); null when opened without one. */
    // Named apart on the JVM from getEntryData(), which reads the handle on each call.
    @get:JvmName("getStoredEntryData")
    val entryData: ContactEntry? by lazy { getEntryData() }

    /** Set by a caller that slid the screen up from the bottom, so back slides it down again. */
    val openedAsModal: Boolean
        get() = savedStateHandle.get<Boolean>("openedAsModal") ?: false

    /** The order picked in the form; the same as [order]. */
    var selectedOrder: BriefOrder?
        get() = order
        set(value) {
            order = value
        }

    /** Set when a screen opened from here asked to close the whole contact flow. */
    var closeRequested = false

    /**
     * Stores the brief forms of the user's orders, ended ones too (a refund is asked about an order
     * that ended), then posts the stored ones to navigationEvent for the order picker
     * (loadBriefOrders); offline, the ones stored before are listed.
     */
    fun loadOrders() {
        viewModelScope.launch {
            loadingState.value = true
            runCatching { orderRepository.storeBriefOrders() }
            loadBriefOrders()
        }
    }

    /** Sends the consumer form with [description] as its message; the outcome comes as events. */
    fun submit(description: String) {
        isSubmitting = true
        loadingState.value = true
        viewModelScope.launch {
            submitConsumerRequest(description)
            isSubmitting = false
        }
    }


    //region submit with uri / encoding

    /**
     * Submit business contact us form
     *
     * @param request request object
     */
    suspend fun submitBusinessRequest(request: BusinessSupportRequest) {
        contactUsRepository.sendBusinessRequest(request).run {
            if (isSuccess) {
                // Loading is cleared on both outcomes before the result event is set.
                loadingState.value = false
                successEvent.value = true
            }

            exceptionOrNull()?.let { error ->
                loadingState.value = false
                // HTTP 413 is reported as a too-large payload through fileTooBigEvent rather than
                // errorEvent.
                if (error is HttpException && error.code() == 413) {
                    fileTooBigEvent.value= true
                } else {
                    errorEvent.value = error
                }
            }
        }

    }

    /**
     * Submit consumer contact us form
     * together with the urls of the uploaded pictures
     *
     * @param description issue description
     */
    suspend fun submitConsumerRequest(description: String) {

        // Rejects a cancel after the pickup window has ended, or a missed-collection claim before
        // it ends. No pictures are uploaded and no request is sent then.
        when {
            requestType == PickupType.CANCEL_ORDER && isPickupOver() -> {
                cancelReasonEvent.value = CancelReasonType.CANCEL_ORDER
                return
            }
            requestType == PickupType.MISSED_COLLECTION_WINDOW && !isPickupOver() -> {
                cancelReasonEvent.value = CancelReasonType.MISSED_COLLECTION
                return
            }
        }

        try {
            val fileUrls = uploadPictures()
            // requestType wins. When it is null, selectedReason must be set or this throws.
            val requestTypeString = requestType?.labelRes ?: selectedReason!!.labelRes
            val requestTypeName = getApplication<Application>().getString(requestTypeString)
            // Uses the selected order first, then the entry data's order id; the id may stay null.
            val orderId = order?.orderId ?: getEntryData()?.orderId
            // Sends every RefundType name, not only the chosen reason.
            val names = RefundType.values().map { it.name }.toTypedArray()
            ConsumerSupportRequest(
                fileUrls ?: emptyArray(),
                description,
                requestTypeName,
                selectedReason,
                requestType,
                orderId,
                names,
                userRepository.currentUser().userId,
                true
            ).let {
                contactUsRepository.sendConsumerRequest(it).run {
                    onSuccess { support ->
                        loadingState.value = false
                        responseEvent.value = support
                    }

                    onFailure { fail ->
                        loadingState.value = false
                        errorEvent.value = fail
                    }
                }
            }

        } catch (ignored: FileNotAllowedException) {
            // A disallowed type only clears the loading state; no event is raised.
            loadingState.value = false
        } catch (ignored: FileTooBigException) {
            loadingState.value = false
            fileTooBigEvent.value = true
        }
    }

    /**
     * Upload the picked pictures and return their public access urls
     */
    suspend fun uploadPictures(): Array<String>? {
        // With no pictures the consumer request carries an empty url array.
        if (pictureUris.isEmpty()) return null

        val application = getApplication<Application>()

        val parts = mutableListOf<MultipartBody.Part>()
        var filesSize = 0L
        pictureUris.forEachIndexed { index, it ->

            if (it.scheme == ContentResolver.SCHEME_CONTENT) {
                val inputStream = application.contentResolver.openInputStream(it)
                // Counts the bytes actually read, since available() only sizes the buffer. A null
                // stream counts as zero.
                val size = inputStream?.let { input ->
                    ByteArrayOutputStream(Math.max(8192, inputStream.available())).run {
                        input.copyTo(this, 8192)
                        toByteArray().size
                    }
                } ?: 0

                filesSize += size
                inputStream?.close()
            } else {
                // Non-content uris are sized from the file on disk.
                filesSize += File(it.path).length()
            }


            // Opened again because the sizing pass consumed the first stream. This throws if the
            // uri cannot be opened.
            val inputStream = application.contentResolver.openInputStream(it)!!

            val baos= ByteArrayOutputStream()
            val buffer= ByteArray(1024)
            var len: Int = inputStream.read(buffer)
            while (len != -1) {
                baos.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            inputStream.close()
            val rawBytes= baos.toByteArray()
            // The type is guessed from the content bytes, not from the uri or file name.
            val mimeType= URLConnection.guessContentTypeFromStream(ByteArrayInputStream(rawBytes))
            // only jpeg, bmp and png pictures may be attached
            val extension= when(mimeType){
                "image/jpeg"-> ".jpg"
                "image/bmp"->".bmp"
                "image/png"->".png"
                else->throw FileNotAllowedException()
            }

            val requestBody = rawBytes.toRequestBody(mimeType.toMediaTypeOrNull())
            // The index keeps names unique, e.g. supportPic0.jpg and supportPic1.png.
            val fileName = "supportPic$index$extension"
            val part= MultipartBody.Part.createFormData("files", fileName, requestBody)
            parts.add(part)
        }

        // Checked only after every picture has been read and typed, so a disallowed type is
        // reported before size. The 4,500,000-byte limit applies to the sum, e.g. three 1.6 MB
        // pictures (4.8 MB) fail.
        if (filesSize > 4500000L) throw FileTooBigException()



        // A failed upload yields null, like having no pictures, so the request still goes out with
        // an empty url array.
        return contactUsRepository.uploadFiles(parts).run {
            getOrNull()?.urls
        }
    }

    //endregion


    //region entry/intent operations

    /**
     * Entry data stored in the saved state handle
     */
    fun getEntryData(): ContactEntry? {
        // Null when nothing is stored under entryData.
        return savedStateHandle["entryData"]
    }

    fun isPickupOver(): Boolean {
        // Uses the selected order's interval end first, then the entry data's; it may be null when
        // neither exists.
        val endTime = order?.timeInterval?.intervalEnd
            ?: getEntryData()?.order?.pickupInterval?.intervalEnd
        return when (PickupIntervalFormatter.currentTime() > PickupIntervalFormatter.parseEndTime(endTime)) {
            true -> true
            else -> false
        }
    }

    fun hasVerifiedEmail() =
        userRepository.userAccount().isUserEmailVerified() && !userRepository.currentUser().email.isNullOrEmpty()

    /**
     * Unchecked, so they pass from uploadPictures up to the catches in submitConsumerRequest.
     */
    class FileNotAllowedException : RuntimeException()
    class FileTooBigException : RuntimeException()

    //endregion
}
