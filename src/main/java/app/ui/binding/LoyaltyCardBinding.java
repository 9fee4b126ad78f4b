/*
 * Inflates the loyalty card layout into a parent and verifies its children. inflate builds the
 * view without attaching it, adds it to the parent itself, then looks up each required child in a
 * fixed order, keeping the current id in a local so a missing view can be named in the
 * NullPointerException. Only some of the checked views are stored: the celebration views, the info
 * icon, the stamp edges and the stamp row with its scroll view. The rest, including ten
 * LoyaltyStampView stamps, must exist for inflate to succeed but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyStampView;

public final class LoyaltyCardBinding implements m5.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Lottie animation view; it is checked first, so its id is the one reported when several views
   * are missing.
   */
  @NonNull
  public final LottieAnimationView celebrationAnimation;

  @NonNull
  public final ConstraintLayout celebrationBox;

  @NonNull
  public final ImageView ivInfo;

  /**
   * The same object as rootView when built by inflate, which passes the root for both.
   */
  @NonNull
  public final ConstraintLayout this_;

  @NonNull
  public final ImageView stampViewEdgeLeft;

  @NonNull
  public final ImageView stampViewEdgeRight;

  @NonNull
  public final LinearLayout stampsBox;

  @NonNull
  public final HorizontalScrollView stampsBoxScrollView;

  /**
   * Stores the arguments without checking them; inflate is the path that verifies each view
   * exists.
   */
  public LoyaltyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView celebrationAnimation,
      @NonNull ConstraintLayout celebrationBox, @NonNull ImageView ivInfo,
      @NonNull ConstraintLayout this_, @NonNull ImageView stampViewEdgeLeft,
      @NonNull ImageView stampViewEdgeRight, @NonNull LinearLayout stampsBox,
      @NonNull HorizontalScrollView stampsBoxScrollView) {
    this.rootView = rootView;
    this.celebrationAnimation = celebrationAnimation;
    this.celebrationBox = celebrationBox;
    this.ivInfo = ivInfo;
    this.this_ = this_;
    this.stampViewEdgeLeft = stampViewEdgeLeft;
    this.stampViewEdgeRight = stampViewEdgeRight;
    this.stampsBox = stampsBox;
    this.stampsBoxScrollView = stampsBoxScrollView;
  }

  /**
   * Returns the inflated root, which inflate has already added to the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing false uses parent only for layout parameters; the next line does the attaching.
    View rootView = inflater.inflate(R.layout.loyalty_card_view_normal, parent, false);
    // The view joins parent before any lookup, so it stays attached if a later lookup throws.
    parent.addView(rootView);
    // Each required child is looked up in turn; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.celebrationAnimation;
      LottieAnimationView celebrationAnimation = (LottieAnimationView) qj.b_2.P(rootView, id);
      if (celebrationAnimation == null) {
        break missingId;
      }

      id = R.id.celebrationBox;
      ConstraintLayout celebrationBox = (ConstraintLayout) qj.b_2.P(rootView, id);
      if (celebrationBox == null) {
        break missingId;
      }

      id = R.id.celebrationTitle;
      TextView celebrationTitle = (TextView) qj.b_2.P(rootView, id);
      if (celebrationTitle == null) {
        break missingId;
      }

      id = R.id.headerBox;
      ConstraintLayout headerBox = (ConstraintLayout) qj.b_2.P(rootView, id);
      if (headerBox == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = (ImageView) qj.b_2.P(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout; no
      // lookup is involved, so no id is reported.
      ConstraintLayout this_ = (ConstraintLayout) rootView;

      // The ten stamps are searched in alphabetical order of their names, psEight first and psTwo
      // last, so the first missing one in that order is the one reported.
      id = R.id.psEight;
      LoyaltyStampView psEight = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psEight == null) {
        break missingId;
      }

      id = R.id.psFive;
      LoyaltyStampView psFive = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psFive == null) {
        break missingId;
      }

      id = R.id.psFour;
      LoyaltyStampView psFour = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psFour == null) {
        break missingId;
      }

      id = R.id.psNine;
      LoyaltyStampView psNine = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psNine == null) {
        break missingId;
      }

      id = R.id.psOne;
      LoyaltyStampView psOne = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psOne == null) {
        break missingId;
      }

      id = R.id.psSeven;
      LoyaltyStampView psSeven = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psSeven == null) {
        break missingId;
      }

      id = R.id.psSix;
      LoyaltyStampView psSix = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psSix == null) {
        break missingId;
      }

      id = R.id.psTen;
      LoyaltyStampView psTen = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psTen == null) {
        break missingId;
      }

      id = R.id.psThree;
      LoyaltyStampView psThree = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psThree == null) {
        break missingId;
      }

      id = R.id.psTwo;
      LoyaltyStampView psTwo = (LoyaltyStampView) qj.b_2.P(rootView, id);
      if (psTwo == null) {
        break missingId;
      }

      id = R.id.stampViewEdgeLeft;
      ImageView stampViewEdgeLeft = (ImageView) qj.b_2.P(rootView, id);
      if (stampViewEdgeLeft == null) {
        break missingId;
      }

      id = R.id.stampViewEdgeRight;
      ImageView stampViewEdgeRight = (ImageView) qj.b_2.P(rootView, id);
      if (stampViewEdgeRight == null) {
        break missingId;
      }

      id = R.id.stampsBox;
      LinearLayout stampsBox = (LinearLayout) qj.b_2.P(rootView, id);
      if (stampsBox == null) {
        break missingId;
      }

      id = R.id.stampsBoxScrollView;
      HorizontalScrollView stampsBoxScrollView = (HorizontalScrollView) qj.b_2.P(rootView, id);
      if (stampsBoxScrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) qj.b_2.P(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) qj.b_2.P(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // this_ fills both the rootView and this_ parameters; the stamps, titles, description and
      // header are not passed.
      return new LoyaltyCardBinding(this_, celebrationAnimation,
          celebrationBox, ivInfo, this_, stampViewEdgeLeft, stampViewEdgeRight, stampsBox,
          stampsBoxScrollView);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The row of stamps, under the name the loyalty card reads it by. */
  @NonNull
  public final LinearLayout getLinearStampsContainer() {
    return stampsBox;
  }

  /** The scroll view around the stamps, under the name the loyalty card reads it by. */
  @NonNull
  public final HorizontalScrollView getStampsScrollView() {
    return stampsBoxScrollView;
  }
}
