package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.DiscoverLocationView;

/**
 * Data binding of the Discover location card (layout discover_location_card): its root and the
 * location view in it.
 */
public final class DiscoverLocationBinding extends DiscoverLocationBindingBase {

  public DiscoverLocationBinding(@NonNull View root) {
    super(null, root, (ConstraintLayout) root, root.findViewById(R.id.locationView));
    root.setTag(R.id.dataBinding, this);
  }
}
