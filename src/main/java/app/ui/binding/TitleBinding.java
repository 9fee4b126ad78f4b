/*
 * Binds a title layout with two slots: 0, read as the root ConstraintLayout, and 1, the title
 * TextView. The slots are not passed to the base constructor, which receives only the root view
 * and null; the constructor then tags the root with the binding and calls R0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class TitleBinding extends CountryListBindingBase {
  /**
   * Starts with every bit set; the constructor's R0 call sets it to 0x1.
   */
  public long dirtyFlags = -1;

  public TitleBinding(@NonNull final View root) {
    this(root, androidx.databinding.i_2.T0(root, 2, null, viewIds));
  }

  private TitleBinding(@NonNull final View root, @Nullable final Object[] bindings) {
    super(root, null);
    final TextView title = (TextView)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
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
    viewIds.put(R.id.title, 1);
  }
}
