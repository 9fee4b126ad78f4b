package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * Data binding of the careers card (layout discover_careers): the job texts and the close button.
 */
public final class DiscoverCareersBinding extends androidx.databinding.i_2 {

  @NonNull
  public final TextView jobContextText;

  @NonNull
  public final TextView jobHeadlineText;

  @NonNull
  public final ImageView closeBtn;

  public DiscoverCareersBinding(@NonNull View root) {
    super(0, root, null);
    this.jobContextText = root.findViewById(R.id.jobContextText);
    this.jobHeadlineText = root.findViewById(R.id.jobHeadlineText);
    this.closeBtn = root.findViewById(R.id.closeBtn);
    root.setTag(R.id.dataBinding, this);
  }
}
