/*
 * Binds the how-does-it-work layout onto DiscoverHowDoesItWorkBinding; with no variables, the
 * dirty flag is its only state, set to 1 by invalidateAll and reset to 0 by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class HowItWorksBindingImpl extends DiscoverHowDoesItWorkBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.closeBtn, 1);
        viewIdMap.put(R.id.howDoesItWorkTitle, 2);
        viewIdMap.put(R.id.appIcon, 3);
    }

    public HowItWorksBindingImpl(View root) {
        // The count 4 covers slot 0 for the root ConstraintLayout and closeBtn, howDoesItWorkTitle
        // and appIcon at 1 to 3.
        this(root, androidx.databinding.i_2.T0(root, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private HowItWorksBindingImpl(View root, Object[] bindings) {
        // Slot 1 (closeBtn) and slot 2 (the title) are passed on; slot 3 (appIcon) is not.
        super(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean U0(int localFieldId, int sourceId, Object variable) {
        // The switch has no cases, so any localFieldId returns false; sourceId and the object are
        // not read.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
