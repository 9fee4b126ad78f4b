/*
 * Binds the about screen layout. The public constructor passes viewIds and a slot count of six to
 * T0, and the private one casts the returned slots, clears the root's tag, stores the binding on
 * the root view and calls R0. dirtyFlags is read and written only under the binding's monitor: R0
 * sets it, P0 reports whether it is nonzero, and M0 clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class AboutBinding2 extends BindingBase {
  /**
   * Starts with every bit set; the constructor's R0 call narrows it to 0x1 before construction
   * ends.
   */
  public long dirtyFlags = -1;

  public AboutBinding2(@NonNull final View root) {
    // Six is one past the highest index in viewIds, so slots 0 through 5 exist; slot 0 is not
    // listed there and is read as the root ConstraintLayout.
    this(null, root, androidx.databinding.i_2.T0(root, 6, null, viewIds));
  }

  private AboutBinding2(final Object source, @NonNull final View root, @Nullable final Object[] bindings) {
    super(source, root, (ConstraintLayout)bindings[1]);
    final TextView aboutTvBody = (TextView)bindings[5];
    final TextView aboutTvHeader = (TextView)bindings[4];
    final ImageView ivAboutLeft = (ImageView)bindings[2];
    final ImageView ivAboutRight = (ImageView)bindings[3];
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
    viewIds.put(R.id.aboutLayout, 1);
    viewIds.put(R.id.ivAboutLeft, 2);
    viewIds.put(R.id.ivAboutRight, 3);
    viewIds.put(R.id.aboutTvHeader, 4);
    viewIds.put(R.id.aboutTvBody, 5);
  }
}
