package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

public final class OnboardingBindingImpl extends OnboardingBindingBase {

    /**
     * Any nonzero value reports pending bindings. invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.aboutViewPager, 1);
        viewIdMap.put(R.id.ivSkip, 2);
        viewIdMap.put(R.id.aboutTabLayout, 3);
        viewIdMap.put(R.id.btnNext, 4);
        viewIdMap.put(R.id.btnBack, 5);
        viewIdMap.put(R.id.btnGotIt, 6);
        viewIdMap.put(R.id.barrier, 7);
    }

    public OnboardingBindingImpl(View root) {
        // 8 is slot 0 for the root ConstraintLayout plus seven ids at indices 1 to 7. R.id.barrier
        // at index 7 takes a slot but is not passed to the base.
        this(root, androidx.databinding.i_2.T0(root, 8, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private OnboardingBindingImpl(View root, Object[] bindings) {
        // The buttons go in back (5), got-it (6), next (4) order to match the base parameters.
        super(null, root, (TabLayout) bindings[3], (ViewPager2) bindings[1], (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[6], (AppCompatButton) bindings[4], (AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Called outside the lock, after the flag is set.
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
