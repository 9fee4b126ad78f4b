package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class EmptyStateBindingImpl extends EmptyStateBindingBase {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.gLeft, 1);
        viewIdMap.put(R.id.gRight, 2);
        viewIdMap.put(R.id.header, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.emptyCardAnimation, 5);
        viewIdMap.put(R.id.gotoDiscoverBtn, 6);
    }

    public EmptyStateBindingImpl(View root) {
        // 7 is slot 0 for the root ConstraintLayout plus six ids at indices 1 to 6. Only indices
        // 0, 5 and 6 reach the base class.
        this(root, androidx.databinding.i_2.T0(root, 7, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private EmptyStateBindingImpl(View root, Object[] bindings) {
        super(null, root, (LottieAnimationView) bindings[5], (ConstraintLayout) bindings[0],
                (Button) bindings[6]);
        rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags is a long, whose unlocked reads and writes may not be atomic, so every
            // access locks this.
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
