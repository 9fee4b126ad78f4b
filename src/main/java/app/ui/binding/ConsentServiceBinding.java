package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.tgtg.R;

/**
 * Binding of consent_service_view: the rows describing one outside service (service, purpose,
 * privacy policy, expiry, name, provider). Each row shows its bound text and is hidden while the
 * text is null.
 */
public final class ConsentServiceBinding extends androidx.databinding.i_2 {

    public final TextView tvService;
    public final TextView tvPurpose;
    public final TextView tvPrivacyPolicy;
    public final TextView tvExpiry;
    public final TextView tvName;
    public final TextView tvProvider;

    public ConsentServiceBinding(@NonNull View root) {
        super(0, root, null);
        tvService = root.findViewById(R.id.tvService);
        tvPurpose = root.findViewById(R.id.tvPurpose);
        tvPrivacyPolicy = root.findViewById(R.id.tvPrivacyPolicy);
        tvExpiry = root.findViewById(R.id.tvExpiry);
        tvName = root.findViewById(R.id.tvName);
        tvProvider = root.findViewById(R.id.tvProvider);
        root.setTag(R.id.dataBinding, this);
    }

    private static void bindRow(TextView row, @Nullable String text) {
        row.setText(text);
        row.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The service row. */
    public void setSharingService(@Nullable String text) {
        bindRow(tvService, text);
    }

    /** The purpose row. */
    public void setAddress(@Nullable String text) {
        bindRow(tvPurpose, text);
    }

    /** The privacy policy row. */
    public void setPriceText(@Nullable String text) {
        bindRow(tvPrivacyPolicy, text);
    }

    /** The expiry row. */
    public void setPickupTime(@Nullable String text) {
        bindRow(tvExpiry, text);
    }

    /** The name row. */
    public void setItemName(@Nullable String text) {
        bindRow(tvName, text);
    }

    /** The provider row. */
    public void setQuantityText(@Nullable String text) {
        bindRow(tvProvider, text);
    }

    @NonNull
    public static ConsentServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.consent_service_view, parent, attachToParent);
    }
}
