package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Reason row binding. U0 handles no field ids, so the only flag is the value 1 set by R0.
 */
public final class ReasonChooserBinding extends ReasonChooserBaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 and 2 are mapped but not passed to the base. Root slot 0 brings the count passed
        // to T0 to 3.
        sparseIntArray.put(R.id.reasonChooser, 1);
        sViewsWithIds.put(R.id.tvReason, 2);
    }

    public ReasonChooserBinding(View root) {
        this(root, i_2.T0(root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ReasonChooserBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0]);
        // All bits are set until R0 below replaces the value with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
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
        // Reading the flags under the same lock R0 and M0 use keeps this check consistent with
        // them.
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
