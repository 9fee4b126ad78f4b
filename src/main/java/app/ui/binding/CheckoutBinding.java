/*
 * Holds every view of the checkout sheet as a public final field, filled once by the constructor
 * and never changed. Nothing in the class inflates or looks up views: a caller finds each view and
 * passes it in, including the nested store logo binding and, when present, the Google Pay button
 * binding. One field and one accessor are aliases: titleText points at the same view as
 * tvSeltaRiaBannerTitleTimer, and getIconContainer returns llPaymentMethods. Code working under
 * either name therefore acts on one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.customview.PreferredBuyButton;

/**
 * The checkout sheet (embedded_checkout): three pages in one container (allergens and notices, the
 * checkout with quantity, price breakdown and buy buttons, and the payment options list). The
 * Google Pay button is optional and null when the layout has none.
 */
public final class CheckoutBinding {
  /**
   * The sheet's top view, also returned by getRoot.
   */
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final Button btnAllergensPositive;
  @NonNull public final Button btnBuy;
  @NonNull public final Button btnGoBack;
  /**
   * The only field annotated as nullable, so code that touches it must check for null first.
   */
  @Nullable public final GooglePayBlackButtonBinding btnGooglePayBlack;
  @NonNull public final Button btnPaymentOther;
  @NonNull public final PreferredBuyButton btnPrefBuy;
  @NonNull public final TextView distance;
  @NonNull public final ToggleButton donationOne;
  @NonNull public final LinearLayout donationQuantitySelector;
  @NonNull public final ToggleButton donationThree;
  @NonNull public final ToggleButton donationTwo;
  /**
   * A nested binding rather than a view, so the logo's views are reached through it.
   */
  @NonNull public final StoreLogoBinding seltaRiaLogo;
  @NonNull public final ImageView ivDecreaseQuantity;
  @NonNull public final ImageView ivIncreaseQuantity;
  @NonNull public final View line3;
  @NonNull public final LinearLayout ll3dsWarning;
  @NonNull public final LinearLayout llAllergens;
  @NonNull public final LinearLayout llAllergensList;
  @NonNull public final LinearLayout llCheckout;
  /**
   * Unlike the other ll* fields this one is a FrameLayout, not a LinearLayout.
   */
  @NonNull public final FrameLayout llContainer;
  @NonNull public final LinearLayout llFeeWarning;
  @NonNull public final LinearLayout llPaymentMethods;
  @NonNull public final LinearLayout llPaymentOptions;
  @NonNull public final LinearLayout oldLayout;
  @NonNull public final RecyclerView optionList;
  @NonNull public final LinearLayout pickup;
  @NonNull public final LinearLayout priceLoader;
  /**
   * A ListView, whereas the payment options in optionList use a RecyclerView; each needs its own
   * kind of adapter.
   */
  @NonNull public final ListView priceParts;
  @NonNull public final LinearLayout quantityAndPrice;
  @NonNull public final LinearLayout quantitySelector;
  @NonNull public final LinearLayout timeToCollectInfo;
  @NonNull public final TextView tvSeltaRiaBannerTitle;
  @NonNull public final TextView tvSeltaRiaBannerTitleTimer;
  /** The flash-sale banner's timer, as the countdown that writes the time left into it names it. */
  @NonNull public final TextView titleText;
  @NonNull public final TextView tvItemName;
  @NonNull public final TextView tvMaxQuantity;
  @NonNull public final TextView tvPickupTime;
  @NonNull public final TextView tvSelectQuantity;
  @NonNull public final TextView tvSelectedQuantity;
  @NonNull public final TextView tvStoreName;
  @NonNull public final TextView tvTerms;

  /**
   * Takes 41 views in the exact order of this parameter list. Many neighbours share a type (four
   * Buttons, three ToggleButtons, many TextViews and LinearLayouts), and donationThree comes
   * before donationTwo, so a swapped argument compiles but binds the wrong view. titleText is not
   * a parameter.
   */
  public CheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAllergensPositive,
      @NonNull Button btnBuy,
      @NonNull Button btnGoBack,
      @Nullable GooglePayBlackButtonBinding btnGooglePayBlack,
      @NonNull Button btnPaymentOther,
      @NonNull PreferredBuyButton btnPrefBuy,
      @NonNull TextView distance,
      @NonNull ToggleButton donationOne,
      @NonNull LinearLayout donationQuantitySelector,
      @NonNull ToggleButton donationThree,
      @NonNull ToggleButton donationTwo,
      @NonNull StoreLogoBinding seltaRiaLogo,
      @NonNull ImageView ivDecreaseQuantity,
      @NonNull ImageView ivIncreaseQuantity,
      @NonNull View line3,
      @NonNull LinearLayout ll3dsWarning,
      @NonNull LinearLayout llAllergens,
      @NonNull LinearLayout llAllergensList,
      @NonNull LinearLayout llCheckout,
      @NonNull FrameLayout llContainer,
      @NonNull LinearLayout llFeeWarning,
      @NonNull LinearLayout llPaymentMethods,
      @NonNull LinearLayout llPaymentOptions,
      @NonNull LinearLayout oldLayout,
      @NonNull RecyclerView optionList,
      @NonNull LinearLayout pickup,
      @NonNull LinearLayout priceLoader,
      @NonNull ListView priceParts,
      @NonNull LinearLayout quantityAndPrice,
      @NonNull LinearLayout quantitySelector,
      @NonNull LinearLayout timeToCollectInfo,
      @NonNull TextView tvSeltaRiaBannerTitle,
      @NonNull TextView tvSeltaRiaBannerTitleTimer,
      @NonNull TextView tvItemName,
      @NonNull TextView tvMaxQuantity,
      @NonNull TextView tvPickupTime,
      @NonNull TextView tvSelectQuantity,
      @NonNull TextView tvSelectedQuantity,
      @NonNull TextView tvStoreName,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnAllergensPositive = btnAllergensPositive;
    this.btnBuy = btnBuy;
    this.btnGoBack = btnGoBack;
    this.btnGooglePayBlack = btnGooglePayBlack;
    this.btnPaymentOther = btnPaymentOther;
    this.btnPrefBuy = btnPrefBuy;
    this.distance = distance;
    this.donationOne = donationOne;
    this.donationQuantitySelector = donationQuantitySelector;
    this.donationThree = donationThree;
    this.donationTwo = donationTwo;
    this.seltaRiaLogo = seltaRiaLogo;
    this.ivDecreaseQuantity = ivDecreaseQuantity;
    this.ivIncreaseQuantity = ivIncreaseQuantity;
    this.line3 = line3;
    this.ll3dsWarning = ll3dsWarning;
    this.llAllergens = llAllergens;
    this.llAllergensList = llAllergensList;
    this.llCheckout = llCheckout;
    this.llContainer = llContainer;
    this.llFeeWarning = llFeeWarning;
    this.llPaymentMethods = llPaymentMethods;
    this.llPaymentOptions = llPaymentOptions;
    this.oldLayout = oldLayout;
    this.optionList = optionList;
    this.pickup = pickup;
    this.priceLoader = priceLoader;
    this.priceParts = priceParts;
    this.quantityAndPrice = quantityAndPrice;
    this.quantitySelector = quantitySelector;
    this.timeToCollectInfo = timeToCollectInfo;
    this.tvSeltaRiaBannerTitle = tvSeltaRiaBannerTitle;
    this.tvSeltaRiaBannerTitleTimer = tvSeltaRiaBannerTitleTimer;
    // Assigned from tvSeltaRiaBannerTitleTimer, so both fields name one TextView: text or
    // visibility set through either shows under both.
    this.titleText = tvSeltaRiaBannerTitleTimer;
    this.tvItemName = tvItemName;
    this.tvMaxQuantity = tvMaxQuantity;
    this.tvPickupTime = tvPickupTime;
    this.tvSelectQuantity = tvSelectQuantity;
    this.tvSelectedQuantity = tvSelectedQuantity;
    this.tvStoreName = tvStoreName;
    this.tvTerms = tvTerms;
  }

  /**
   * Returns the CoordinatorLayout itself, typed as such so callers need no cast.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** The row of accepted payment method icons, rebuilt when an icon does not fit. */
  @NonNull
  public LinearLayout getIconContainer() {
    // The same LinearLayout as the public llPaymentMethods field; this accessor adds no lookup or
    // copy.
    return llPaymentMethods;
  }
}
