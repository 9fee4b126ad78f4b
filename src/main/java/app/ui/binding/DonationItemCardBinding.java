package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * The item card of the donation screen (layout donation_item_card): store, item name and
 * description in a scrolling container.
 */
public final class DonationItemCardBinding implements m5.a_2 {

  /** The scrolling root; its bottom margin keeps it clear of the donation panel. */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvDescription;

  private DonationItemCardBinding(@NonNull ScrollView container) {
    this.container = container;
    this.tvStoreName = container.findViewById(R.id.tvStoreName);
    this.tvItemName = container.findViewById(R.id.tvItemName);
    this.tvDescription = container.findViewById(R.id.tvDescription);
  }

  @NonNull
  public static DonationItemCardBinding bind(@NonNull View root) {
    return new DonationItemCardBinding((ScrollView) root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return container;
  }
}
