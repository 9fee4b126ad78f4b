/*
 * Finds the store-referral card's description text in an inflated root and tags the root with this
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * Data binding of the store-referral card (layout discover_store_referral): its description.
 */
public final class DiscoverStoreReferralBinding extends androidx.databinding.i_2 {

  @NonNull
  public final TextView descriptionText;

  public DiscoverStoreReferralBinding(@NonNull View root) {
    super(0, root, null);
    this.descriptionText = root.findViewById(R.id.descriptionText);
    // Lets the root view hold a reference back to this binding under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
  }
}
