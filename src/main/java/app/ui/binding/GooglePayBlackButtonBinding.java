package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * The black "Pay with Google Pay" button (btnGooglePayBlack), a RelativeLayout the whole of which
 * is the click target. The second argument is the binding variant; only variant 0 exists.
 */
public final class GooglePayBlackButtonBinding {
  @NonNull public final RelativeLayout rootView;
  public final int variant;

  public GooglePayBlackButtonBinding(@NonNull RelativeLayout rootView, int variant) {
    this.rootView = rootView;
    this.variant = variant;
  }

  /** The root under the name the overview's loading overlay uses to make it inert. */
  @NonNull
  public View getExpired() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
