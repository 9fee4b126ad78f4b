/*
 * Binds the in-app browser toolbar's views. bind casts an inflated view to LinearLayout, and the
 * constructor looks up the back button and title once, so callers use the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

import viewbinding.BindingRoot;

/**
 * The in-app browser's toolbar (layout web_view_toolbar): back button and title on a coloured
 * background.
 */
public final class WebViewToolbarBinding implements BindingRoot {
  public final LinearLayout root;
  public final LinearLayout toolbarBackground;
  public final ImageButton backButton;
  public final TextView titleText;

  private WebViewToolbarBinding(@NonNull LinearLayout root) {
    this.root = root;
    // The root layout carries the coloured background itself, so both fields hold the same view.
    this.toolbarBackground = root;
    this.backButton = root.findViewById(R.id.backButton);
    this.titleText = root.findViewById(R.id.titleText);
  }

  @NonNull
  public static WebViewToolbarBinding bind(@NonNull View view) {
    // A view that is not a LinearLayout fails here with a ClassCastException.
    return new WebViewToolbarBinding((LinearLayout) view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
