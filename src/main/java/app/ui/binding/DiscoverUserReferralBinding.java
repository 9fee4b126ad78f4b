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
 * Data binding of the invite-friends card (layout discover_user_referral): the header with the
 * time left to invite, and the call to action.
 */
public final class DiscoverUserReferralBinding extends androidx.databinding.i_2 {

  /** The header showing how long friends can still be invited. */
  @NonNull
  public final TextView headerText;

  /** The same view as headerText, under the name the favourites card uses. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ctaView;

  public DiscoverUserReferralBinding(@NonNull View root) {
    super(0, root, null);
    this.headerText = root.findViewById(R.id.headerText);
    this.titleText = this.headerText;
    this.ctaView = root.findViewById(R.id.ctaView);
  }

  @NonNull
  public static DiscoverUserReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.discover_user_referral, parent, attachToParent);
  }
}
