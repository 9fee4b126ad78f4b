package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * Data binding of the nothing-within-distance header (layout
 * discover_nothing_within_distance_view): title, subtitle and the spacer text under them.
 */
public final class NothingWithinDistanceBinding extends androidx.databinding.i_2 {

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView spacerTv;

  public NothingWithinDistanceBinding(@NonNull View root) {
    super(0, root, null);
    this.titleTv = root.findViewById(R.id.titleTv);
    this.subtitleTv = root.findViewById(R.id.subtitleTv);
    this.spacerTv = root.findViewById(R.id.spacerTv);
    root.setTag(R.id.dataBinding, this);
  }
}
