/*
 * Zero-argument action bound to the contact-us activity, where the index fixed at construction
 * decides what happens. Index 0 builds and returns a new ContactUsConfirmPopup, and every other
 * index runs runAction and returns Unit.
 */
package app.contactus

import android.content.Intent
import app.profile.ContactType
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity

class ContactUsThunk(
    val activity: ContactUsActivity,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> ContactUsConfirmPopup(activity)

        1, 2, 3, 4 -> {
            runAction()
        }

        else -> {
            runAction()
        }
    }

    /**
     * Index 1 runs the primary action, and 2 resubmits as a retry. Index 3 and any unlisted index
     * re-enable submit, and 4 opens the edit-data screen for email.
     */
    private fun runAction() {
        when (index) {
            1 -> {
                activity.onPrimaryAction()
            }

            2 -> {
                activity.submit(true)
            }

            3 -> {
                activity.setSubmitEnabled(enabled = true)
            }

            4 -> {
                with(Intent(activity, EditDataActivity::class.java)) {
                    putExtra("DATA", ContactType.EMAIL)
                    activity.startActivity(this)
                    // The slide-in transition is applied right after startActivity so it animates
                    // the opening of that screen.
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left,
                    )
                }
            }

            else -> {
                activity.setSubmitEnabled(enabled = true)
            }
        }
    }

}
