/*
 * Data-binding class for the no-stock row. R.id.container is mapped to slot 1, which the
 * constructor casts to ConstraintLayout for AbstractContainerBinding, and one dirty flag is kept
 * under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding of the row shown when no product is in stock (layout mnu_list_item_no_availability): its padded container.
 */
public final class MnuListItemNoAvailabilityBinding extends AbstractContainerBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public long mDirtyFlags;

    public MnuListItemNoAvailabilityBinding(View root) {
        this(root, i_2.T0(root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private MnuListItemNoAvailabilityBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1]);
        // The value -1 sets every bit, but R0 at the end of the constructor replaces it with 1.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // M0 resets the flag under the same lock that R0 and P0 use, so no reader sees a
            // half-written long.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void R0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        W0();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
