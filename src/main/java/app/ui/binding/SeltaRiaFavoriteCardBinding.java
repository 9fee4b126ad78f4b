package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the flash-sale deals card (layout selta_ria_favorite_card): the card, its header with
 * the info icon, the horizontal deals list and the browse / action buttons.
 */
public final class SeltaRiaFavoriteCardBinding implements m5.a_2 {
  /** The card's outer frame; also the root view. */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout header;

  /** The info icon; the deals popup is anchored to it. */
  @NonNull
  public final ImageView info;

  @NonNull
  public final RecyclerView rvSeltaRia;

  /** The same view as rvSeltaRia. */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnBrowseBucket;

  @NonNull
  public final Button actionButton;

  private SeltaRiaFavoriteCardBinding(@NonNull FrameLayout layout, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout header, @NonNull ImageView info, @NonNull RecyclerView rvSeltaRia,
      @NonNull Button btnBrowseBucket, @NonNull Button actionButton) {
    this.layout = layout;
    this.cardView = cardView;
    this.header = header;
    this.info = info;
    this.rvSeltaRia = rvSeltaRia;
    this.recyclerView = rvSeltaRia;
    this.btnBrowseBucket = btnBrowseBucket;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return layout;
  }

  @NonNull
  public static SeltaRiaFavoriteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent (a list row) the card still takes the layout's own width and margins.
    View root = inflater.inflate(R.layout.selta_ria_favorite_card, parent != null ? parent : new android.widget.FrameLayout(inflater.getContext()), false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeltaRiaFavoriteCardBinding bind(@NonNull View rootView) {
    MaterialCardView cardView = rootView.findViewById(R.id.cardView);
    LinearLayout header = rootView.findViewById(R.id.header);
    ImageView info = rootView.findViewById(R.id.info);
    RecyclerView rvSeltaRia = rootView.findViewById(R.id.rvSeltaRia);
    Button btnBrowseBucket = rootView.findViewById(R.id.btnBrowseBucket);
    Button actionButton = rootView.findViewById(R.id.actionButton);
    if (cardView == null || header == null || info == null || rvSeltaRia == null
        || btnBrowseBucket == null || actionButton == null) {
      throw new NullPointerException("Missing required view in selta_ria_favorite_card");
    }
    return new SeltaRiaFavoriteCardBinding((FrameLayout) rootView, cardView, header, info,
        rvSeltaRia, btnBrowseBucket, actionButton);
  }
}
