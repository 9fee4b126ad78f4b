/*
 * Holds the views of one of five different layouts behind one shared set of loosely typed fields,
 * with viewType telling them apart. The constructors cover a layout of Adyen payment input views
 * (0), a slider and list form (1), the stamp banner (2), a screen with three RecyclerViews (3) and
 * a column of MenuItemView rows (4). getRoot and getContent cast fields back according to
 * viewType. inflateBanner, the one factory here, builds the viewType 2 banner and throws if any
 * required id is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.bcmc.BcmcView;
import com.adyen.checkout.blik.BlikView;
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ideal.IdealSpinnerView;
import com.adyen.checkout.mbway.MBWayView;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyStampView;
import com.app.tgtg.customview.MenuItemView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import viewbinding.BindingRoot;

/**
 * Field names do not describe their contents across layouts. In the banner, rootLayout holds a
 * LoyaltyStampView and inputLayout holds the stamps GridLayout, so go by the constructor that
 * built the instance, not by the field name.
 */
public final class LoyaltyBannerBinding implements BindingRoot {
  /**
   * Selects which of the shared layouts this binding holds.
   */
  public final int viewType;

  public final LinearLayout rootLayout;

  public final ViewGroup firstLayout;

  public final ViewGroup secondLayout;

  public final View ivIcon;

  public final View button;

  public final TextView textView;

  public final View thirdLayout;

  public final ViewGroup fourthLayout;

  public final View imageView;

  public final ViewGroup listView;

  /**
   * Object-typed because viewType 3 stores an ActionRowBinding here, while the other types store
   * views.
   */
  public final Object titleText;

  public final View progressBar;

  public final View editText;

  /**
   * Object-typed because viewType 4 stores an ActionRowBinding here.
   */
  public final Object checkBox;

  public final View inputLayout;

  public final View secondButton;

  /**
   * firstLayout is a LinearLayoutCompat here, which getRoot returns for viewType 0. getContent
   * would fail on this type because it casts firstLayout to ConstraintLayout.
   */
  public LoyaltyBannerBinding(@NonNull LinearLayoutCompat firstLayout,
      @NonNull BcmcView fourthLayout, @NonNull BlikView imageView, @NonNull ImageView ivIcon,
      @NonNull Button button, @NonNull Button secondButton, @NonNull RelativeLayout listView,
      @NonNull AdyenTextInputEditText titleText, @NonNull IdealSpinnerView progressBar,
      @NonNull MBWayView editText, @NonNull LinearLayoutCompat secondLayout,
      @NonNull TextView textView, @NonNull LinearLayout rootLayout, @NonNull CheckBox checkBox,
      @NonNull LinearLayoutCompat thirdLayout, @NonNull TextInputLayout inputLayout) {
    this.viewType = 0;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.imageView = imageView;
    this.ivIcon = ivIcon;
    this.button = button;
    this.secondButton = secondButton;
    this.listView = listView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.editText = editText;
    this.secondLayout = secondLayout;
    this.textView = textView;
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.thirdLayout = thirdLayout;
    this.inputLayout = inputLayout;
  }

  /**
   * The root is the rootLayout parameter; thirdLayout holds a Slider and listView a ListView.
   */
  public LoyaltyBannerBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull ImageView ivIcon, @NonNull Button button, @NonNull TextView textView,
      @NonNull Slider thirdLayout, @NonNull LinearLayout fourthLayout, @NonNull ImageView imageView,
      @NonNull ListView listView, @NonNull TextView titleText, @NonNull ProgressBar progressBar,
      @NonNull EditText editText, @NonNull TextView checkBox, @NonNull TextView inputLayout,
      @NonNull Button secondButton) {
    this.viewType = 1;
    this.rootLayout = rootLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.ivIcon = ivIcon;
    this.button = button;
    this.textView = textView;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.imageView = imageView;
    this.listView = listView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.editText = editText;
    this.checkBox = checkBox;
    this.inputLayout = inputLayout;
    this.secondButton = secondButton;
  }

  /**
   * Built by inflateBanner; firstLayout and thirdLayout both receive the inflated root
   * ConstraintLayout.
   */
  public LoyaltyBannerBinding(@NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout thirdLayout, @NonNull LoyaltyStampView fourthLayout,
      @NonNull LoyaltyStampView imageView, @NonNull LoyaltyStampView button,
      @NonNull LoyaltyStampView secondButton, @NonNull LoyaltyStampView listView,
      @NonNull LoyaltyStampView titleText, @NonNull LoyaltyStampView progressBar,
      @NonNull LoyaltyStampView editText, @NonNull LoyaltyStampView rootLayout,
      @NonNull LoyaltyStampView checkBox, @NonNull GridLayout inputLayout, @NonNull TextView textView) {
    this.viewType = 2;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.ivIcon = ivIcon;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.imageView = imageView;
    this.button = button;
    this.secondButton = secondButton;
    this.listView = listView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.editText = editText;
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  /**
   * Sets viewType 4; getRoot has no case for 4, so it reaches its default branch and returns
   * rootLayout.
   */
  public LoyaltyBannerBinding(@NonNull LinearLayout rootLayout,
      @NonNull MenuItemView firstLayout, @NonNull MenuItemView secondLayout,
      @NonNull MenuItemView thirdLayout, @NonNull MenuItemView fourthLayout,
      @NonNull MenuItemView imageView, @NonNull MenuItemView ivIcon,
      @NonNull MenuItemView button, @NonNull MenuItemView secondButton,
      @NonNull MenuItemView listView, @NonNull MenuItemView titleText,
      @NonNull MenuItemView progressBar, @NonNull ScrollView editText,
      @NonNull ActionRowBinding checkBox, @NonNull TextView textView,
      @NonNull TextView inputLayout) {
    this.viewType = 4;
    this.rootLayout = rootLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.imageView = imageView;
    this.ivIcon = ivIcon;
    this.button = button;
    this.secondButton = secondButton;
    this.listView = listView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.editText = editText;
    this.checkBox = checkBox;
    this.textView = textView;
    this.inputLayout = inputLayout;
  }

  /**
   * firstLayout is a ConstraintLayout here, which getRoot returns through getContent; rootLayout
   * in this layout is an inner LinearLayout, not the root.
   */
  public LoyaltyBannerBinding(@NonNull ConstraintLayout firstLayout,
      @NonNull CardView secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout fourthLayout,
      @NonNull TGTGLoadingView imageView, @NonNull RecyclerView ivIcon,
      @NonNull RecyclerView button, @NonNull RecyclerView secondButton, @NonNull ScrollView listView,
      @NonNull ActionRowBinding titleText, @NonNull TextView textView, @NonNull TextView progressBar,
      @NonNull TextView editText, @NonNull TextView checkBox, @NonNull TextView inputLayout) {
    this.viewType = 3;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.rootLayout = rootLayout;
    this.fourthLayout = fourthLayout;
    this.imageView = imageView;
    this.ivIcon = ivIcon;
    this.button = button;
    this.secondButton = secondButton;
    this.listView = listView;
    this.titleText = titleText;
    this.textView = textView;
    this.progressBar = progressBar;
    this.editText = editText;
    this.checkBox = checkBox;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {

    // For a banner from inflateBanner, viewType 2 goes through getContent and returns firstLayout,
    // the inflated ConstraintLayout. viewType 4 and any unlisted value fall to default and return
    // rootLayout.
    switch(viewType) {
      case 0:
        return (LinearLayoutCompat) firstLayout;
      case 1:
        return rootLayout;
      case 2:
        return getContent();
      case 3:
        return getContent();
      default:
        return rootLayout;
    }
  }

  @NonNull
  public final ConstraintLayout getContent() {

    // Every branch casts firstLayout to ConstraintLayout, which succeeds for viewType 2 and 3. For
    // viewType 0 and 1, firstLayout holds a LinearLayoutCompat or LinearLayout, and the cast
    // throws ClassCastException.
    switch(viewType) {
      case 2:
        return (ConstraintLayout) firstLayout;
      default:
        return (ConstraintLayout) firstLayout;
    }
  }

  @NonNull
  public static LoyaltyBannerBinding inflateBanner(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; the view is
    // attached by the explicit addView that follows.
    final View root = inflater.inflate(R.layout.loyalty_card_view_banner, parent, false);
    // addView runs before any lookup, so the banner stays in parent even when a required id is
    // missing and the method throws. Each call adds another child.
    parent.addView(root);

    // Id of the view being looked up, reported if it is missing
    int i = R.id.headerBox;
    // Each lookup through qj.b_2.P is nested in the previous null check, so the first null result
    // skips everything after it. At that point i still names the failed id.
    final ConstraintLayout headerBox = (ConstraintLayout) qj.b_2.P(root, R.id.headerBox);
    if (headerBox != null) {
      i = R.id.ivClose;
      final ImageView ivClose = (ImageView) qj.b_2.P(root, R.id.ivClose);
      if (ivClose != null) {
        // The root is cast only after headerBox and ivClose resolve; this one ConstraintLayout is
        // passed twice below.
        final ConstraintLayout rootLayout = (ConstraintLayout) root;
        i = R.id.psEight;
        final LoyaltyStampView psEight = (LoyaltyStampView) qj.b_2.P(root, R.id.psEight);
        if (psEight != null) {
          i = R.id.psFive;
          final LoyaltyStampView psFive = (LoyaltyStampView) qj.b_2.P(root, R.id.psFive);
          if (psFive != null) {
            i = R.id.psFour;
            final LoyaltyStampView psFour = (LoyaltyStampView) qj.b_2.P(root, R.id.psFour);
            if (psFour != null) {
              i = R.id.psNine;
              final LoyaltyStampView psNine = (LoyaltyStampView) qj.b_2.P(root, R.id.psNine);
              if (psNine != null) {
                i = R.id.psOne;
                final LoyaltyStampView psOne = (LoyaltyStampView) qj.b_2.P(root, R.id.psOne);
                if (psOne != null) {
                  i = R.id.psSeven;
                  final LoyaltyStampView psSeven = (LoyaltyStampView) qj.b_2.P(root, R.id.psSeven);
                  if (psSeven != null) {
                    i = R.id.psSix;
                    final LoyaltyStampView psSix = (LoyaltyStampView) qj.b_2.P(root, R.id.psSix);
                    if (psSix != null) {
                      i = R.id.psTen;
                      final LoyaltyStampView psTen = (LoyaltyStampView) qj.b_2.P(root, R.id.psTen);
                      if (psTen != null) {
                        i = R.id.psThree;
                        final LoyaltyStampView psThree = (LoyaltyStampView) qj.b_2.P(root, R.id.psThree);
                        if (psThree != null) {
                          i = R.id.psTwo;
                          final LoyaltyStampView psTwo = (LoyaltyStampView) qj.b_2.P(root, R.id.psTwo);
                          if (psTwo != null) {
                            i = R.id.stampsBox;
                            final GridLayout stampsBox = (GridLayout) qj.b_2.P(root, R.id.stampsBox);
                            if (stampsBox != null) {
                              i = R.id.tvDescription;
                              final TextView tvDescription = (TextView) qj.b_2.P(root, R.id.tvDescription);
                              if (tvDescription != null) {
                                // Positional mapping into the viewType 2 constructor. The root
                                // goes into firstLayout and thirdLayout, headerBox into
                                // secondLayout, and ivClose into ivIcon. The ten stamps, in the
                                // order psEight, psFive, psFour, psNine, psOne, psSeven, psSix,
                                // psTen, psThree, psTwo, fill fourthLayout through checkBox.
                                // stampsBox goes into inputLayout and tvDescription into textView.
                                return new LoyaltyBannerBinding(rootLayout, headerBox, ivClose, rootLayout, psEight, psFive, psFour, psNine, psOne, psSeven, psSix, psTen, psThree, psTwo, stampsBox, tvDescription);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // If stampsBox is missing, i was last set to R.id.stampsBox, so the message ends with that
    // id's resource name.
    final String s = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(s));
  }

  /**
   * The stamps of the loyalty banner (viewType 2 keeps stampsBox in inputLayout).
   */
  @NonNull
  public ViewGroup getLinStampSpace() {
    // Valid for viewType 2, where inputLayout is the stamps GridLayout. In viewType 1, 3 and 4,
    // inputLayout is a TextView, and the cast throws ClassCastException.
    return (ViewGroup) inputLayout;
  }
}
