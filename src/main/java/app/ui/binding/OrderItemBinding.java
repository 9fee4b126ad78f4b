/*
 * Binds an order card: twenty slots returned by T0 for viewIds are cast and handed to
 * AbstractOrderBinding, with slot 2 wrapped in a nested StoreLogoBinding. After clearing tags, the
 * constructor stores the binding on the root and calls R0. dirtyFlags is read and written only
 * under the binding's monitor; P0 reports whether it is nonzero, M0 clears it without touching any
 * view, and U0 answers false for every field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class OrderItemBinding extends AbstractOrderBinding {
  public long dirtyFlags = -1;

  public OrderItemBinding(@NonNull final View root) {
    // Twenty slots: 0 is the layout root, 1 an unlisted RelativeLayout, and 2 through 19 come from
    // viewIds.
    this(null, root, androidx.databinding.i_2.T0(root, 20, null, viewIds));
  }

  private OrderItemBinding(final Object source, @NonNull final View root, @Nullable final Object[] bindings) {
    // Argument order is not slot order: starFive reads slot 18 and starOne slot 14, so changing
    // viewIds means changing this call too. An empty logo slot yields a null logo binding instead
    // of an exception.
    super(source, root, (ImageView)bindings[19], (CardView)bindings[4], bindings[2] != null ? StoreLogoBinding.bind((View) bindings[2]) : null, (ImageView)bindings[6], (ImageView)bindings[7], (LinearLayout)bindings[13], (ConstraintLayout)bindings[0], (ImageView)bindings[18], (ImageView)bindings[17], (ImageView)bindings[14], (ImageView)bindings[16], (ImageView)bindings[15], (RelativeLayout)bindings[5], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[3], (LinearLayout)bindings[10], (TextView)bindings[12]);
    final TextView tvTimeToCollect = (TextView)bindings[11];
    ((RelativeLayout)bindings[1]).setTag(null);
    layoutRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    R0();
  }

  @Override
  public final void R0() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    W0();
  }

  @Override
  public final boolean P0() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean U0(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final void M0() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.seltaRiaLogo, 2);
    viewIds.put(R.id.tvPendingCollection, 3);
    viewIds.put(R.id.cvOrder, 4);
    viewIds.put(R.id.storeImageLayout, 5);
    viewIds.put(R.id.ivStoreLogo, 6);
    viewIds.put(R.id.orderStatus, 7);
    viewIds.put(R.id.storeName, 8);
    viewIds.put(R.id.tvInfo, 9);
    viewIds.put(R.id.tvTimeToCollectContainer, 10);
    viewIds.put(R.id.tvTimeToCollect, 11);
    viewIds.put(R.id.tvTimer, 12);
    viewIds.put(R.id.overallRating, 13);
    viewIds.put(R.id.starOne, 14);
    viewIds.put(R.id.starTwo, 15);
    viewIds.put(R.id.starThree, 16);
    viewIds.put(R.id.starFour, 17);
    viewIds.put(R.id.starFive, 18);
    viewIds.put(R.id.btnArrow, 19);
  }
}
