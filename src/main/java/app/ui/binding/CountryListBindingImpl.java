/*
 * Binds the country list layout, which declares no variables: construction tags the root with this
 * binding and marks it dirty, and executeBindings only clears that mark again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.tgtg.R;

public final class CountryListBindingImpl extends CountryListBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.countryList, 1);
    }

    public long mDirtyFlags = -1L;

    public CountryListBindingImpl(View root) {
        // The count 2 matches slot 0, the RelativeLayout, and slot 1, countryList from viewIdMap.
        this(root, androidx.databinding.i_2.T0(root, 2, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private CountryListBindingImpl(View root, Object[] bindings) {
        super(root, null);
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // Called after the lock is released; the flag is already 1, so hasPendingBindings reports
        // true until executeBindings resets it to 0.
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
