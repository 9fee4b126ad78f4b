/*
 * Wraps the main_view FrameLayout and looks up each child view once, at construction, holding them
 * as final fields. Three of them (favoriteBanner, newItemsBanner and popupBox) are wrapped in
 * their own bindings over the view found for their id. MainActivityBinding builds one of these
 * from its mainContent child and copies several of its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;

import viewbinding.BindingRoot;

/**
 * The main screen's content (layout main_view): the tab fragments' container and, over it, the
 * banners and popups that the banner dispatcher draws.
 */
public final class MainViewBinding implements BindingRoot {
  public final FrameLayout root;
  public final AlertBanner alertBanner;
  public final LinearLayout banner;
  public final SimpleBannerBinding favoriteBanner;
  public final FrameLayout fragmentContainer;
  public final FrameLayout manufacturerBanner;
  public final SimpleBannerBinding newItemsBanner;
  public final View partialTransparentOverlay;
  public final PopupBoxBinding popupBox;
  public final FrameLayout popupContainer;
  public final TextView statusBanner;
  public final FrameLayout tooltipContainer;

  private MainViewBinding(@NonNull FrameLayout root) {
    this.root = root;
    this.alertBanner = root.findViewById(R.id.alertBanner);
    this.banner = root.findViewById(R.id.banner);
    // favoriteBanner and newItemsBanner share the SimpleBannerBinding type, but each is a separate
    // wrapper over its own subtree.
    this.favoriteBanner = SimpleBannerBinding.bind(root.findViewById(R.id.favoriteBanner));
    this.fragmentContainer = root.findViewById(R.id.fragmentContainer);
    this.manufacturerBanner = root.findViewById(R.id.manufacturerBanner);
    this.newItemsBanner = SimpleBannerBinding.bind(root.findViewById(R.id.newItemsBanner));
    this.partialTransparentOverlay = root.findViewById(R.id.partialTransparentOverlay);
    this.popupBox = PopupBoxBinding.bind(root.findViewById(R.id.popupBox));
    this.popupContainer = root.findViewById(R.id.popupContainer);
    this.statusBanner = root.findViewById(R.id.statusBanner);
    this.tooltipContainer = root.findViewById(R.id.tooltipContainer);
  }

  @NonNull
  public static MainViewBinding bind(@NonNull View view) {
    // The view must be a FrameLayout; any other type throws ClassCastException here, before any
    // lookup runs.
    return new MainViewBinding((FrameLayout) view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was given to bind.
    return root;
  }
}
