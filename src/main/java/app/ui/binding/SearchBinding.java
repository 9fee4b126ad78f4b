/*
 * Binds a search layout with a single search-and-filter view. The constructor casts two slots,
 * clears the root layout's tag, stores the binding on the view and calls R0; P0 and M0 only read
 * or clear dirtyFlags, and U0 returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.SearchAndFilterView;

public final class SearchBinding extends AbstractSearchBinding {
  public long dirtyFlags = -1;

  public SearchBinding(@NonNull final View root) {
    this(null, root, androidx.databinding.i_2.T0(root, 2, null, viewIds));
  }

  private SearchBinding(final Object source, @NonNull final View root, @Nullable final Object[] bindings) {
    super(source, root, (ConstraintLayout)bindings[0]);
    final SearchAndFilterView searchView = (SearchAndFilterView)bindings[1];
    // this.root is the inherited ConstraintLayout from slot 0; the bare root on the next line is
    // the View parameter.
    this.root.setTag(null);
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
    viewIds.put(R.id.searchView, 1);
  }
}
