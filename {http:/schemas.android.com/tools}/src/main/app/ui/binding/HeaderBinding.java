package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Header row binding. Only the header text reaches the base; the horizontal line in slot 2 is
 * mapped but not kept.
 */
public final class HeaderBinding extends HeaderBaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // With root slot 0, these two ids give the 3 slots passed to T0.
        sparseIntArray.put(R.id.headerTv, 1);
        sViewsWithIds.put(R.id.horizontalLine, 2);
    }

    public HeaderBinding(View root) {
        this(root, i_2.T0(root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private HeaderBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        // All bits are set until R0 below replaces the value with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
