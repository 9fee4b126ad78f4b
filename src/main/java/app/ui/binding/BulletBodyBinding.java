/*
 * Binds a bullet row and pushes its text into the body view. The constructor clears tags,
 * registers the binding on the root and calls R0, which sets bit 0x2; M0 then copies and clears
 * the flags under the lock and, when either of the low two bits was set, writes the text and its
 * visibility after releasing the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.tgtg.R;

public final class BulletBodyBinding extends BulletBindingBase {
  public long dirtyFlags = -1;

  public BulletBodyBinding(@NonNull final View root) {
    // Four slots; only 2 and 3 are listed in viewIds, while 0 and 1 are read as the root
    // RelativeLayout and a TextView.
    this(null, root, androidx.databinding.i_2.T0(root, 4, null, viewIds));
  }

  private BulletBodyBinding(final Object source, @NonNull final View root, @Nullable final Object[] bindings) {
    super(source, root, (RelativeLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[1]);
    final TextView tvBulletPoint = (TextView)bindings[2];
    rootLayout.setTag(null);
    textView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    R0();
  }

  @Override
  public final void R0() {
    synchronized(this) {
      dirtyFlags = 0x2;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String bindText = this.text;
    // Example: after R0 the flags are 0x2, and 0x2 & 0x3 is 2, so the view is updated; with flags
    // 0 the update is skipped.
    long binding_getBodyText = dirtyFlags & 0x3L;
    boolean binding_getBodyTextEmpty = binding_getBodyText != 0 && bindText == null;

    // The text view shows the bound text and is hidden while there is none.
    if (binding_getBodyText != 0) {
      scopes.ViewModelScopes.setText(this.textView, bindText);
      util.ViewUtils.setGone(this.textView, binding_getBodyTextEmpty);
    }
  }

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tvBulletPoint, 2);
    viewIds.put(R.id.tvBody, 3);
  }
}
