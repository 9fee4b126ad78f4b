/*
 * Binds the bucket list layout: seven slots returned by T0 for viewIds feed the base constructor
 * and two local casts, then the binding is stored as the root's tag and marked dirty by R0.
 * dirtyFlags is read and written only under the binding's monitor; M0 clears it without updating
 * any view, and U0 reports false for every field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class BucketListBinding extends BucketListBindingBase {
  public long dirtyFlags = -1;

  public BucketListBinding(@NonNull final View root) {
    // Seven slots cover index 0, the unlisted root ConstraintLayout, plus the six ids in viewIds.
    this(null, root, androidx.databinding.i_2.T0(root, 7, null, viewIds));
  }

  private BucketListBinding(final Object source, @NonNull final View root, @Nullable final Object[] bindings) {
    // Arguments come out of slot order: 5 is the browse button, 6 the item list, 3 the status
    // layout and 2 the title, as viewIds assigns them.
    super(source, root, (TextView)bindings[5], (RecyclerView)bindings[6], (LinearLayout)bindings[3], (TextView)bindings[2]);
    final LinearLayout titleLayout = (LinearLayout)bindings[1];
    final TextView tvStatusNew = (TextView)bindings[4];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // View.setTag with a key lets code holding only the root look the binding up later.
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
    viewIds.put(R.id.titleLayout, 1);
    viewIds.put(R.id.title, 2);
    viewIds.put(R.id.statusNewLayout, 3);
    viewIds.put(R.id.tvStatusNew, 4);
    viewIds.put(R.id.btnBrowseBucket, 5);
    viewIds.put(R.id.itemList, 6);
  }
}
