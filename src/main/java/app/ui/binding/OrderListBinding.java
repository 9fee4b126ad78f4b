/*
 * Data binding for a screen with a RelativeLayout root, a toolbar row, a RecyclerView and an
 * ImageView, built on DataBindingBase. VIEW_IDS maps three view ids to slots of the bindings array
 * that the public constructor gets from i_2.T0. The overrides keep a single dirtyFlags word,
 * guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class OrderListBinding extends DataBindingBase {
  public static final SparseIntArray VIEW_IDS;

  static {
    // Slot numbers must match the indexes read in the private constructor: 1 is the toolbar, 2
    // rvOrder and 3 dimView, while slot 0 is read as the root RelativeLayout. That is why 4 slots
    // are requested.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.rvOrder, 2);
    VIEW_IDS.put(R.id.dimView, 3);
  }

  public OrderListBinding(@NonNull View root) {
    this(root, androidx.databinding.i_2.T0(root, 4, null, VIEW_IDS));
  }

  private OrderListBinding(@NonNull View root, @NonNull Object[] bindings) {
    super(null, root, (RelativeLayout) bindings[0]);
    final ImageView dimView = (ImageView) bindings[3];
    final RecyclerView rvOrder = (RecyclerView) bindings[2];
    final Object tmpToolbar0 = bindings[1];
    // The toolbar slot may be null, so ActionRowBinding.bind runs only when it is present.
    if (tmpToolbar0 != null)  {
      ActionRowBinding.bind((View) tmpToolbar0);
    }
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    R0();
  }

  @Override
  public final void R0() {
    synchronized (this) {
      // A nonzero value makes P0 return true until M0 resets it to 0.
      dirtyFlags = 0x1L;
    }
    W0();
  }

  @Override
  public final boolean U0(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean P0() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void M0() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  /**
   * The initial -1 is replaced by 1 when R0 runs at the end of the constructor.
   */
  public long dirtyFlags = -1L;
}
