/*
 * Shows the marketing consent switch, backed by the activity-scoped consent view model; as variant
 * 3 of BaseDialogFragment it gets nothing injected in onAttach, since only variant 1 is filled
 * there.
 */
package tracking.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.itemview.ActionClickListener
import app.ui.binding.ToggleBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel

/**
 * Dialog with the marketing consent switch. The switch shows the stored choice and changes it
 * as it is flipped; save stores and sends the choice, then closes the dialog.
 */
class TrackingConsentDialogFragment : BaseDialogFragment(3) {

    /**
     * Shared with the hosting activity, so the host sees the same consent state this dialog
     * changes.
     */
    private val consentViewModel: TrackingConsentViewModel by activityViewModels()

    fun getViewModel(): TrackingConsentViewModel = consentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tracking_consent_toggle, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ToggleBinding.bind(view)
        consentViewModel.updateConsent()
        // Bound to the view's lifecycle; a null value, like false, leaves the switch off.
        consentViewModel.consentLiveData.observe(viewLifecycleOwner) { given ->
            binding.toggleSwitch.isChecked = given == true
        }
        binding.toggleSwitch.setOnClickListener(ActionClickListener(this, 2, binding))
        binding.saveButton.setOnClickListener {
            // The choice is stored, then synced and marked handled, before dismiss closes the
            // dialog.
            consentViewModel.saveConsent()
            consentViewModel.syncConsent()
            consentViewModel.markConsentHandled()
            dismiss()
        }
    }
}
