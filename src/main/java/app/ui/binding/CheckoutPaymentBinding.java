/*
 * Holds the payment sheet's seven views as public final fields, set once by the constructor, with
 * the root also exposed through getRoot. It neither inflates nor finds views; the caller does the
 * lookups and passes the results in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The payment sheet (checkout_payment_sheet): the chosen payment method, the credits choice, a
 * status line, the progress indicator and the pay button.
 */
public final class CheckoutPaymentBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView tvPaymentTitle;
  @NonNull public final TextView tvPaymentMethod;
  @NonNull public final CheckBox useCreditsCheckBox;
  @NonNull public final TextView tvPaymentStatus;
  @NonNull public final ProgressBar progress;
  @NonNull public final Button btnPay;

  /**
   * The arguments follow the order the fields are declared in. tvPaymentTitle, tvPaymentMethod and
   * tvPaymentStatus share the TextView type, so swapping them compiles but binds the wrong text.
   */
  public CheckoutPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvPaymentMethod, @NonNull CheckBox useCreditsCheckBox,
      @NonNull TextView tvPaymentStatus, @NonNull ProgressBar progress, @NonNull Button btnPay) {
    this.rootView = rootView;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPaymentMethod = tvPaymentMethod;
    this.useCreditsCheckBox = useCreditsCheckBox;
    this.tvPaymentStatus = tvPaymentStatus;
    this.progress = progress;
    this.btnPay = btnPay;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
