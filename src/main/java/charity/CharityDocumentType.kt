package charity

import android.os.Environment

/**
 * A document attached to a charity order. [directoryType] is the app files folder it is downloaded
 * into, [mimeType] the type a viewer app is asked to open it with.
 */
enum class CharityDocumentType(val directoryType: String, val mimeType: String) {
    PICKUP_DOCUMENT(Environment.DIRECTORY_DOCUMENTS, "application/pdf"),
}
