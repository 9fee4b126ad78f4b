/*
 * Binds the labelled input layout: the constructor passes four mapped views to the base class,
 * tags the root with this binding and marks it dirty; since no variables are declared,
 * executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;
import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class InputFieldBindingImpl extends InputFieldBindingBase  {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.etLabelTv, 1);
        viewIdMap.put(R.id.etTextInputLayout, 2);
        viewIdMap.put(R.id.etTextInputEditText, 3);
        viewIdMap.put(R.id.helperTv, 4);
    }

    public InputFieldBindingImpl(View root) {
        // The count 5 covers the root LinearLayout at slot 0 and the four ids of viewIdMap at 1 to
        // 4.
        this(root, androidx.databinding.i_2.T0(root, 5, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private InputFieldBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor, not the map: the edit text is slot 3 and its
        // layout slot 2.
        super(null, root, (TextView) bindings[1], (TextInputEditText) bindings[3],
                (NoChangingBackgroundTextInputLayout) bindings[2], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction on, as the flags start at -1 and invalidateAll sets 1, until
        // executeBindings stores 0.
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
