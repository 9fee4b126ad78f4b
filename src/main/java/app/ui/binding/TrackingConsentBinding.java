/*
 * Holds the consent screen's views, found once in the constructor, and keeps the consent switch in
 * step with the view model's consent LiveData. setViewModel and setLifecycleOwner both first
 * detach the shared observer from the current view model, then swap their field, then reattach.
 * With an owner set, the switch follows each change; without one, it is set once from the current
 * value. So the two setters may be called in either order, and the switch reflects the last pair
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel;

/**
 * Binding of tracking_consent_view: the first page (accept, reject, details) and the settings page
 * (consent switch, learn more, save, back). The switch follows the view model's consent state while
 * a lifecycle owner is set.
 */
public final class TrackingConsentBinding extends androidx.databinding.i_2 {

    public final ViewGroup rootLayout;
    public final ImageButton closeButton;
    public final ViewGroup introSection;
    public final TextView tvReadFull;
    public final Button acceptButton;
    public final Button rejectButton;
    public final Button detailsButton;
    public final ViewGroup settingsSection;
    public final SwitchCompat consentSwitch;
    public final Button learnMoreButton;
    public final Button settingsButton;
    public final Button backButton;

    @Nullable
    private TrackingConsentViewModel viewModel;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    /**
     * A single observer instance serves the whole binding, so removeObserver in stopObserving
     * finds and removes exactly what startObserving added.
     */
    private final Observer<Boolean> consentObserver = given -> consentSwitchChecked(given);

    public TrackingConsentBinding(@NonNull View root) {
        super(0, root, null);
        rootLayout = (ViewGroup) root;
        closeButton = root.findViewById(R.id.closeButton);
        introSection = root.findViewById(R.id.introSection);
        tvReadFull = root.findViewById(R.id.tvReadFull);
        acceptButton = root.findViewById(R.id.acceptButton);
        rejectButton = root.findViewById(R.id.rejectButton);
        detailsButton = root.findViewById(R.id.detailsButton);
        settingsSection = root.findViewById(R.id.settingsSection);
        consentSwitch = root.findViewById(R.id.consentSwitch);
        learnMoreButton = root.findViewById(R.id.learnMoreButton);
        settingsButton = root.findViewById(R.id.settingsButton);
        backButton = root.findViewById(R.id.backButton);
        root.setTag(R.id.dataBinding, this);
    }

    private void consentSwitchChecked(@Nullable Boolean given) {
        // A null or not yet set consent value leaves the switch off; only Boolean.TRUE turns it
        // on.
        consentSwitch.setChecked(Boolean.TRUE.equals(given));
    }

    @Nullable
    public TrackingConsentViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable TrackingConsentViewModel viewModel) {
        // Detaching must come before the field changes, because afterwards the old view model can
        // no longer be reached and would keep updating this switch.
        stopObserving();
        this.viewModel = viewModel;
        startObserving();
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The consent state is only observed while an owner is set, and only while it is started. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        stopObserving();
        this.lifecycleOwner = lifecycleOwner;
        startObserving();
    }

    /**
     * Removes the observer from the current view model only. With no view model set, nothing is
     * registered, and LiveData ignores the removal of an observer it does not hold.
     */
    private void stopObserving() {
        if (viewModel != null) {
            viewModel.getConsentLiveData().removeObserver(consentObserver);
        }
    }

    /**
     * Does nothing until a view model is set, so calling setLifecycleOwner first is fine; the
     * switch is filled when the view model arrives.
     */
    private void startObserving() {
        if (viewModel == null) {
            return;
        }
        if (lifecycleOwner != null) {
            // LiveData also hands its current value to a newly added observer once the owner
            // becomes active, so no separate read is needed on this path.
            viewModel.getConsentLiveData().observe(lifecycleOwner, consentObserver);
        } else {
            // Without an owner the switch shows the state once and does not follow it.
            consentSwitchChecked(viewModel.getConsentLiveData().getValue());
        }
    }
}
