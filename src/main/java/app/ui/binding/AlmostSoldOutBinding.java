package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * Data binding of the almost-sold-out header (layout discover_almost_sold_out_view): title,
 * description and the bar showing how much of the area is sold.
 */
public final class AlmostSoldOutBinding extends androidx.databinding.i_2 {

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ProgressBar progressBar;

  public AlmostSoldOutBinding(@NonNull View root) {
    super(0, root, null);
    this.titleTv = root.findViewById(R.id.titleTv);
    this.descriptionTv = root.findViewById(R.id.descriptionTv);
    this.progressBar = root.findViewById(R.id.progressBar);
    root.setTag(R.id.dataBinding, this);
  }
}
