package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PhoneInputBindingImpl extends PhoneInputBindingBase  {
    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.logo, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.tvHint, 3);
        viewIdMap.put(R.id.constraintLayout2, 4);
        viewIdMap.put(R.id.llInput, 5);
        viewIdMap.put(R.id.inputLayoutPhonePrefix, 6);
        viewIdMap.put(R.id.etPhonePrefix, 7);
        viewIdMap.put(R.id.inputLayoutPhoneNumber, 8);
        viewIdMap.put(R.id.etPhoneNumber, 9);
        viewIdMap.put(R.id.tvError, 10);
        viewIdMap.put(R.id.btnPositive, 11);
        viewIdMap.put(R.id.btnNegative, 12);
        viewIdMap.put(R.id.guideImageLeft, 13);
        viewIdMap.put(R.id.guideImageRight, 14);
        viewIdMap.put(R.id.guideline2, 15);
    }

    public PhoneInputBindingImpl(View root) {
        // 16 is slot 0 for the root ConstraintLayout plus fifteen ids at indices 1 to 15.
        // Guidelines and inner layouts take slots but are not passed up.
        this(root, androidx.databinding.i_2.T0(root, 16, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private PhoneInputBindingImpl(View root, Object[] bindings) {
        // The order follows the base constructor: the negative button (12) comes before the
        // positive one (11), and the number field (9) before the prefix field (7).
        super(null, root, (Button) bindings[12], (AppCompatImageButton) bindings[11],
                (ConstraintLayout) bindings[0], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7],
                (LinearLayout) bindings[5], (LottieAnimationView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[3]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the last step, so the views are set and the binding is tagged on the root before
        // a rebind is requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Every read and write of the long flag field locks this, since a long access is not
            // guaranteed atomic without it.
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
