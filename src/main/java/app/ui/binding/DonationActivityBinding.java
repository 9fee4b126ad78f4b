/*
 * Inflates the donation screen without a parent and fills every field by id lookup in the private
 * constructor. The included item card is wrapped in its own binding through
 * DonationItemCardBinding.bind. inflate is the only way to build one, and getRoot returns the
 * inflated ConstraintLayout with its narrower type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

/**
 * The donation screen (layout activity_donation): the item image, back button and title on top,
 * the item card, and the bottom panel with the price row and the donate button that slides in.
 */
public final class DonationActivityBinding implements m5.a_2 {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout ibBackContainer;

  @NonNull
  public final TextView titleEnd;

  @NonNull
  public final DonationItemCardBinding seltaRia;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout priceRow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final Button btnPositive;

  private DonationActivityBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.imageView = root.findViewById(R.id.imageView);
    this.ibBackContainer = root.findViewById(R.id.ibBackContainer);
    this.titleEnd = root.findViewById(R.id.titleEnd);
    // The included card's root must be a ScrollView, because DonationItemCardBinding.bind casts it
    // to one.
    this.seltaRia = DonationItemCardBinding.bind(root.findViewById(R.id.seltaRia));
    this.contentLayout = root.findViewById(R.id.contentLayout);
    this.priceRow = root.findViewById(R.id.priceRow);
    this.tvPrice = root.findViewById(R.id.tvPrice);
    this.btnPositive = root.findViewById(R.id.btnPositive);
  }

  @NonNull
  public static DonationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, so placing it is left to the
    // caller. The layout's root must be a ConstraintLayout for the cast.
    return new DonationActivityBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_donation, null, false));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
