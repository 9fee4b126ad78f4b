package app.itemview

import com.app.tgtg.activities.itemview.ItemViewViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the item's attachment at [url] into the cache folder under the attachment's file name,
 * then clears the model's loading flag and hands it the file (null when the download failed).
 */
class AttachmentDownload(
    private val model: ItemViewViewModel,
    private val url: String,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = try {
            val request = Request.Builder().url(url).build()
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    null
                } else {
                    val target = File(System.getProperty("java.io.tmpdir"), model.getAttachmentFileName())
                    target.outputStream().use { out -> body.byteStream().copyTo(out) }
                    target
                }
            }
        } catch (e: java.io.IOException) {
            null
        }
        model.attachmentLoading.postValue(false)
        model.attachmentFile.postValue(file)
    }
}
