package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay;
import com.google.android.material.slider.Slider;

/**
 * The location picker: the map with its radius overlay and centre marker, and the bottom sheet
 * (banner, a viewType 1 LoyaltyBannerBinding) with search, results, radius slider and buttons.
 */
public final class LocationPickerBinding {
  @NonNull public final CoordinatorLayout root;
  @NonNull public final ConstraintLayout mapBox;
  @NonNull public final FrameLayout mapView;
  @NonNull public final LocationPickerOverlay mapOverlay;
  @NonNull public final ImageView markerImage;
  @NonNull public final ImageView centerPin;
  @NonNull public final ImageButton btnClose;
  @NonNull public final LinearLayout bottomSheet;
  @NonNull public final LoyaltyBannerBinding banner;
  /** The sheet's title row, the part of the sheet the map's bottom padding leaves out. */
  @NonNull public final RelativeLayout header;
  /** The marker's image (the same view as markerImage), whose margins follow the map's padding. */
  @NonNull public final ImageView shadow;
  /** The radius overlay (the same view as mapOverlay). */
  @NonNull public final LocationPickerOverlay overlay;
  /** The use-my-location icon of the search row, hidden while location is not allowed. */
  @NonNull public final ImageView locationIcon;
  /** The round backdrop behind locationIcon. */
  @NonNull public final View locationIconBackground;
  /** The sheet's banner (the same binding as banner), as the map's loaded step (UiCallback kind 2) reads it. */
  @NonNull public final Object content;
  /** The close button (the same view as btnClose). */
  @NonNull public final ImageButton imageButton;

  private LocationPickerBinding(@NonNull View root) {
    this.root = (CoordinatorLayout) root;
    this.mapBox = root.findViewById(R.id.mapBox);
    this.mapView = root.findViewById(R.id.mapView);
    this.mapOverlay = root.findViewById(R.id.mapOverlay);
    this.markerImage = root.findViewById(R.id.markerImage);
    this.centerPin = root.findViewById(R.id.centerPin);
    this.btnClose = root.findViewById(R.id.btnClose);
    this.bottomSheet = root.findViewById(R.id.bottomSheet);
    this.header = root.findViewById(R.id.sheetHeader);
    this.shadow = this.markerImage;
    this.overlay = this.mapOverlay;
    this.locationIcon = root.findViewById(R.id.ivMyLocation);
    this.locationIconBackground = root.findViewById(R.id.ivMyLocationBackground);
    // The sheet's views in the order of the banner's viewType 1 constructor.
    this.banner = new LoyaltyBannerBinding(bottomSheet,
        (LinearLayout) root.findViewById(R.id.searchBox),
        (LinearLayout) root.findViewById(R.id.radiusBox),
        (ImageView) root.findViewById(R.id.ivMyLocation),
        (Button) root.findViewById(R.id.btnUseMarkedLocation),
        (TextView) root.findViewById(R.id.tvRadius),
        (Slider) root.findViewById(R.id.radiusSlider),
        (LinearLayout) root.findViewById(R.id.resultsBox),
        (ImageView) root.findViewById(R.id.ivSearch),
        (ListView) root.findViewById(R.id.lvResults),
        (TextView) root.findViewById(R.id.tvTitle),
        (ProgressBar) root.findViewById(R.id.searchProgress),
        (EditText) root.findViewById(R.id.etSearch),
        (TextView) root.findViewById(R.id.tvRadiusLabel),
        (TextView) root.findViewById(R.id.tvLocationName),
        (Button) root.findViewById(R.id.btnUseCurrentLocation));
    this.content = this.banner;
    this.imageButton = this.btnClose;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LocationPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return new LocationPickerBinding(inflater.inflate(R.layout.location_picker_view, parent, false));
  }
}
