/*
 * Abstract binding for the order card layout that exposes its views as public final fields, each
 * set once from the matching constructor argument. Subclasses such as OrderItemBinding pick each
 * argument from a slot array, so the parameter order here must stay in step with their super
 * calls. The store logo is held as a nested StoreLogoBinding rather than as a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractOrderBinding extends androidx.databinding.i_2 {
  public AbstractOrderBinding(Object _bindingComponent, View _root,
      ImageView btnArrow, CardView cvOrder, StoreLogoBinding seltaRiaLogoBinding,
      ImageView ivStoreLogo, ImageView ivOrderStatus, LinearLayout overallRating,
      ConstraintLayout layoutRoot, ImageView starFive, ImageView starFour, ImageView starOne,
      ImageView starThree, ImageView starTwo, RelativeLayout storeImageLayout, TextView storeName,
      TextView tvInfo, TextView tvPendingCollection, LinearLayout tvTimeToCollectContainer,
      TextView tvTimer) {
    // The base constructor receives 0, the root view and the binding component; the view fields
    // are assigned only after it returns, so they are still null while it runs.
    super(0, _root, _bindingComponent);
    this.btnArrow = btnArrow;
    this.cvOrder = cvOrder;
    this.seltaRiaLogoBinding = seltaRiaLogoBinding;
    this.ivStoreLogo = ivStoreLogo;
    this.ivOrderStatus = ivOrderStatus;
    this.overallRating = overallRating;
    this.layoutRoot = layoutRoot;
    this.starFive = starFive;
    this.starFour = starFour;
    this.starOne = starOne;
    this.starThree = starThree;
    this.starTwo = starTwo;
    this.storeImageLayout = storeImageLayout;
    this.storeName = storeName;
    this.tvInfo = tvInfo;
    this.tvPendingCollection = tvPendingCollection;
    this.tvTimeToCollectContainer = tvTimeToCollectContainer;
    this.tvTimer = tvTimer;
  }

  public final ImageView btnArrow;

  public final CardView cvOrder;

  /**
   * May be null: OrderItemBinding passes null when its logo slot is empty.
   */
  public final StoreLogoBinding seltaRiaLogoBinding;

  public final ImageView ivStoreLogo;

  public final ImageView ivOrderStatus;

  public final LinearLayout overallRating;

  public final ConstraintLayout layoutRoot;

  public final ImageView starFive;

  public final ImageView starFour;

  public final ImageView starOne;

  public final ImageView starThree;

  public final ImageView starTwo;

  public final RelativeLayout storeImageLayout;

  public final TextView storeName;

  public final TextView tvInfo;

  public final TextView tvPendingCollection;

  public final LinearLayout tvTimeToCollectContainer;

  public final TextView tvTimer;
}
