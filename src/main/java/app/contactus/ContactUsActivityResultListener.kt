/*
 * Handles a result returned to the contact-us screen in one of two modes fixed at construction. In
 * mode 0 a successful result supplies a picture uri, which is stored in the view model and shown
 * as a new thumbnail in the attachments layout. In every other mode, result code 1002 is passed on
 * as the screen's own result and the screen closes through back navigation.
 */
package app.contactus

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.store.view.ClickActionHandler
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity

@Suppress("unused")
class ContactUsActivityResultListener(private val activity: ContactUsActivity, private val mode: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                // -1 is the value of Activity.RESULT_OK, so cancelled or failed picks are ignored.
                if (result.resultCode == -1) {
                    val data = result.data
                    // Falls back to the activity's pending photo uri when the result carries none
                    val uri = data?.data ?: activity.photoUri
                    if (uri == null) {
                        Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                    } else {
                        activity.viewModel.pictureUris.add(uri)
                        val attachmentView = View.inflate(activity, R.layout.contact_us_attachment_view, null)
                        attachmentView.findViewById<ImageView>(R.id.ivImage).setImageURI(uri)
                        // Inserting at childCount - 1 keeps the current last child at the end,
                        // e.g. with 3 children the thumbnail lands at index 2.
                        val insertIndex = activity.binding.attachmentsLayout.childCount - 1
                        activity.binding.attachmentsLayout.addView(attachmentView, insertIndex)
                        ViewExtensions.setClickHandler(attachmentView, ClickActionHandler(activity, 7, attachmentView))
                        // Adding stays enabled only while fewer than two pictures are held; the
                        // second add makes size 2 and disables it.
                        activity.setAddAttachmentEnabled(activity.viewModel.pictureUris.size < 2)
                    }
                }
            }
            else -> {
                // The finishing and destroyed checks stop a screen that is already closing from
                // being closed again.
                if (result.resultCode == 1002 && !activity.isFinishing && !activity.isDestroyed) {
                    activity.setResult(1002)
                    activity.viewModel.closeRequested = true
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
