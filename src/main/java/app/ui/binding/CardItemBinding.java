/*
 * Wraps the views of one of two inflated layouts, a flash-sale item card or a small loyalty card,
 * behind a single set of fields. Each static factory inflates its layout and resolves every
 * required child id in a fixed order. It then either throws a NullPointerException naming the
 * first id that came back null, or passes the views to the matching constructor. That constructor
 * records which layout was built in viewType, and getRoot and getLinStampSpace rely on that value
 * to cast the loosely typed fields back. The same field can hold quite different views depending
 * on which factory built the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyStampView;
import com.app.tgtg.customview.FavoriteIconView;

import viewbinding.BindingRoot;

/**
 * Fields use View, ViewGroup or Object instead of concrete widget types because the two
 * constructors store different widget classes in them. For example, space is whatever R.id.space
 * resolves to for the flash-sale card but the stamps GridLayout for the loyalty card.
 */
public final class CardItemBinding implements BindingRoot {
  /**
   * 0 for the flash sale item layout, 1 for the small loyalty card layout.
   */
  public final int viewType;

  /**
   * Holds the inflated CardView for viewType 0 but the headerBox ConstraintLayout for viewType 1,
   * so it is not the root in both cases; getRoot accounts for that.
   */
  public final ViewGroup rootView;

  public final TextView bagName;

  public final ViewGroup cardView;

  public final TextView collectTimer;

  public final LinearLayout collectWithin;

  public final TextView collectWithinTitle;

  public final View distance;

  public final View favIcon;

  /**
   * Object-typed because it keeps a StoreLogoBinding object for the flash-sale card and a
   * LoyaltyStampView for the loyalty card.
   */
  public final Object flashSaleLogo;

  public final LinearLayout inactiveOverlay;

  /**
   * For viewType 1 this holds the inflated root layout, which is why getRoot returns it in its
   * default branch.
   */
  public final ConstraintLayout infoLayout;

  public final View outOfTime;

  public final View price;

  public final View space;

  public final View storeCoverImage;

  public final View storeName;

  /**
   * Chosen by its parameter types: a CardView root, a FavoriteIconView and a StoreLogoBinding
   * select this overload, and it fixes viewType at 0.
   */
  public CardItemBinding(@NonNull CardView rootView , @NonNull TextView bagName ,
      @NonNull CardView cardView , @NonNull TextView collectTimer ,
      @NonNull LinearLayout collectWithin , @NonNull TextView collectWithinTitle ,
      @NonNull TextView distance , @NonNull FavoriteIconView favIcon ,
      @NonNull StoreLogoBinding flashSaleLogo , @NonNull LinearLayout inactiveOverlay ,
      @NonNull ConstraintLayout infoLayout , @NonNull TextView outOfTime ,
      @NonNull TextView price , @NonNull View space , @NonNull ImageView storeCoverImage ,
      @NonNull TextView storeName) {
    this.viewType = 0;
    this.rootView = rootView;
    this.bagName = bagName;
    this.cardView = cardView;
    this.collectTimer = collectTimer;
    this.collectWithin = collectWithin;
    this.collectWithinTitle = collectWithinTitle;
    this.distance = distance;
    this.favIcon = favIcon;
    this.flashSaleLogo = flashSaleLogo;
    this.inactiveOverlay = inactiveOverlay;
    this.infoLayout = infoLayout;
    this.outOfTime = outOfTime;
    this.price = price;
    this.space = space;
    this.storeCoverImage = storeCoverImage;
    this.storeName = storeName;
  }

  /**
   * Arguments land in fields by position, whatever the field names say. inflateLoyaltySmall passes
   * the root layout as infoLayout and cardView, and headerBox as rootView. Stamp views fill the
   * nine LoyaltyStampView slots, stampsBox goes in as space, and the description, expiration and
   * title texts become bagName, collectTimer and collectWithinTitle.
   */
  public CardItemBinding(@NonNull ConstraintLayout infoLayout ,
      @NonNull ConstraintLayout rootView , @NonNull ConstraintLayout cardView ,
      @NonNull LoyaltyStampView distance , @NonNull LoyaltyStampView outOfTime ,
      @NonNull LoyaltyStampView price , @NonNull LoyaltyStampView storeName ,
      @NonNull LoyaltyStampView collectWithin , @NonNull LoyaltyStampView inactiveOverlay ,
      @NonNull LoyaltyStampView favIcon , @NonNull LoyaltyStampView flashSaleLogo ,
      @NonNull LoyaltyStampView storeCoverImage , @NonNull GridLayout space ,
      @NonNull TextView bagName , @NonNull TextView collectTimer ,
      @NonNull TextView collectWithinTitle) {
    this.viewType = 1;
    this.infoLayout = infoLayout;
    this.rootView = rootView;
    this.cardView = cardView;
    this.distance = distance;
    this.outOfTime = outOfTime;
    this.price = price;
    this.storeName = storeName;
    this.collectWithin = collectWithin;
    this.inactiveOverlay = inactiveOverlay;
    this.favIcon = favIcon;
    this.flashSaleLogo = flashSaleLogo;
    this.storeCoverImage = storeCoverImage;
    this.space = space;
    this.bagName = bagName;
    this.collectTimer = collectTimer;
    this.collectWithinTitle = collectWithinTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {

    // viewType 0 returns rootView cast to CardView, which the first constructor guarantees through
    // its parameter type. viewType 1, and any other value, falls to infoLayout.
    switch(viewType) {
      case 0:
        return (CardView) rootView;
      default:
        return infoLayout;
    }
  }

  @NonNull
  public static CardItemBinding inflateFlashSale(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the returned card is
    // not added to parent; attaching it is left to the caller.
    final View root = inflater.inflate(R.layout.discover_flash_sales_item, parent, false);

    // Id of the view being looked up, reported if it is missing
    int i = R.id.bagName;
    // Each lookup is nested inside the previous null check, so the chain stops at the first null
    // result from qj.b_2.P. Every id, including gradient and ic_distance, must therefore be
    // present. The lookup order decides which id is reported when several are missing.
    final TextView bagName = (TextView) qj.b_2.P(root, R.id.bagName);
    if (bagName != null) {
      // The cast of root to CardView only happens after bagName resolves; if the root is some
      // other class, this throws ClassCastException instead of the missing-view error.
      final CardView cardView = (CardView) root;
      i = R.id.collect_timer;
      final TextView collectTimer = (TextView) qj.b_2.P(root, R.id.collect_timer);
      if (collectTimer != null) {
        i = R.id.collect_within;
        final LinearLayout collectWithin = (LinearLayout) qj.b_2.P(root, R.id.collect_within);
        if (collectWithin != null) {
          i = R.id.collect_within_title;
          final TextView collectWithinTitle = (TextView) qj.b_2.P(root, R.id.collect_within_title);
          if (collectWithinTitle != null) {
            i = R.id.distance;
            final TextView distance = (TextView) qj.b_2.P(root, R.id.distance);
            if (distance != null) {
              i = R.id.fav_icon;
              final FavoriteIconView favIcon = (FavoriteIconView) qj.b_2.P(root, R.id.fav_icon);
              if (favIcon != null) {
                i = R.id.flash_sales_logo;
                // flash_sales_logo is resolved as a plain View and wrapped by
                // StoreLogoBinding.bind; the resulting binding object, not the view, is what goes
                // into flashSaleLogo.
                final View flashSaleLogoView = qj.b_2.P(root, R.id.flash_sales_logo);
                if (flashSaleLogoView != null) {
                  final StoreLogoBinding flashSaleLogo = StoreLogoBinding.bind(flashSaleLogoView);
                  i = R.id.gradient;
                  final LinearLayout gradient = (LinearLayout) qj.b_2.P(root, R.id.gradient);
                  if (gradient != null) {
                    i = R.id.ic_distance;
                    final ImageView icDistance = (ImageView) qj.b_2.P(root, R.id.ic_distance);
                    if (icDistance != null) {
                      i = R.id.inactive_overlay;
                      final LinearLayout inactiveOverlay = (LinearLayout) qj.b_2.P(root, R.id.inactive_overlay);
                      if (inactiveOverlay != null) {
                        i = R.id.info_layout;
                        final ConstraintLayout infoLayout = (ConstraintLayout) qj.b_2.P(root, R.id.info_layout);
                        if (infoLayout != null) {
                          i = R.id.out_of_time;
                          final TextView outOfTime = (TextView) qj.b_2.P(root, R.id.out_of_time);
                          if (outOfTime != null) {
                            i = R.id.price;
                            final TextView price = (TextView) qj.b_2.P(root, R.id.price);
                            if (price != null) {
                              i = R.id.space;
                              final View space = qj.b_2.P(root, R.id.space);
                              if (space != null) {
                                i = R.id.store_cover_image;
                                final ImageView storeCoverImage = (ImageView) qj.b_2.P(root, R.id.store_cover_image);
                                if (storeCoverImage != null) {
                                  i = R.id.storeName;
                                  final TextView storeName = (TextView) qj.b_2.P(root, R.id.storeName);
                                  if (storeName != null) {
                                    // The CardView appears twice, as rootView and as cardView, so
                                    // both fields refer to the same view.
                                    return new CardItemBinding(cardView, bagName, cardView, collectTimer, collectWithin, collectWithinTitle, distance, favIcon, flashSaleLogo, inactiveOverlay, infoLayout, outOfTime, price, space, storeCoverImage, storeName);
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
      }
    }
    // Reached only when some lookup returned null. For example, if collect_within is absent, i was
    // last set to R.id.collect_within. getResourceName then gives a name of the form
    // package:id/collect_within, which is appended to the message.
    final String s = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(s));
  }

  @NonNull
  public static CardItemBinding inflateLoyaltySmall(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike inflateFlashSale, the loyalty card is inflated without attaching and then added to
    // parent explicitly, so it is already a child of parent when this returns.
    final View root = inflater.inflate(R.layout.loyalty_card_view_small, parent, false);
    // addView runs before any lookup, so the view stays in parent even if a required id turns out
    // to be missing and the method throws. Each call adds one more child.
    parent.addView(root);

    // Id of the view being looked up, reported if it is missing
    int i = R.id.headerBox;
    final ConstraintLayout headerBox = (ConstraintLayout) qj.b_2.P(root, R.id.headerBox);
    if (headerBox != null) {
      i = R.id.ivInfo;
      final ImageView ivInfo = (ImageView) qj.b_2.P(root, R.id.ivInfo);
      if (ivInfo != null) {
        // The root cast happens after headerBox and ivInfo resolve; this single ConstraintLayout
        // later fills both infoLayout and cardView.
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
                                i = R.id.tvExpiration;
                                final TextView tvExpiration = (TextView) qj.b_2.P(root, R.id.tvExpiration);
                                if (tvExpiration != null) {
                                  i = R.id.tvTitle;
                                  final TextView tvTitle = (TextView) qj.b_2.P(root, R.id.tvTitle);
                                  if (tvTitle != null) {
                                    // rootLayout is passed first as infoLayout, which getRoot
                                    // returns for viewType 1, and again as cardView; headerBox
                                    // goes into rootView.
                                    return new CardItemBinding(rootLayout, headerBox, rootLayout, psEight, psFive, psFour, psNine, psOne, psSix, psTen, psThree, psTwo, stampsBox, tvDescription, tvExpiration, tvTitle);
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
      }
    }
    // Same reporting as the flash-sale factory. A missing psOne, for instance, reports the
    // resource name of R.id.psOne.
    final String s = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(s));
  }

  /**
   * The stamps of the small loyalty card (viewType 1 keeps stampsBox in space).
   */
  @NonNull
  public ViewGroup getLinStampSpace() {
    // The cast holds for viewType 1, where space is the stamps GridLayout. For viewType 0 it
    // depends on the class of the R.id.space view, and a view that is not a ViewGroup would throw
    // ClassCastException.
    return (ViewGroup) space;
  }
}
