package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * Data binding of the delivery card (layout discover_delivery_card): the bags-within title and
 * spacer text, the card's title and subtext, and the button to the delivery tab.
 */
public final class DiscoverDeliveryCardBinding extends androidx.databinding.i_2 {

  @NonNull
  public final TextView bagsWithinTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtextText;

  @NonNull
  public final TextView spacerText;

  @NonNull
  public final Button toDeliveryBtn;

  public DiscoverDeliveryCardBinding(@NonNull View root) {
    super(0, root, null);
    this.bagsWithinTitle = root.findViewById(R.id.bagsWithinTitle);
    this.titleText = root.findViewById(R.id.titleText);
    this.subtextText = root.findViewById(R.id.subtextText);
    this.spacerText = root.findViewById(R.id.spacerText);
    this.toDeliveryBtn = root.findViewById(R.id.toDeliveryBtn);
    root.setTag(R.id.dataBinding, this);
  }
}
