package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the Discover dynamic pricing card (layout discover_dynamic_pricing_card): the
 * tag with its animated icon and label, the close (help) button, the description and the link.
 */
public final class DiscoverDynamicPricingCardBinding implements m5.a_2 {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ViewBindingRootHolder tagHolder;

    @NonNull
    public final AppCompatImageView helpButton;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatTextView linkView;

    public DiscoverDynamicPricingCardBinding(@NonNull MaterialCardView rootView,
            @NonNull ViewBindingRootHolder tagHolder, @NonNull AppCompatImageView helpButton,
            @NonNull AppCompatTextView descriptionView, @NonNull AppCompatTextView linkView) {
        this.rootView = rootView;
        this.tagHolder = tagHolder;
        this.helpButton = helpButton;
        this.descriptionView = descriptionView;
        this.linkView = linkView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
