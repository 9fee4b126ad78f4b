/*
 * Binds the store item card layout: the constructor passes eleven of thirteen view slots to the
 * base class, tags the root with this binding and marks it dirty; executeBindings only clears the
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.TagContainerView;

public final class StoreItemBindingImpl extends StoreItemBindingBase  {
    public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cvStore, 1);
        viewIdMap.put(R.id.ivStoreCoverImage, 2);
        viewIdMap.put(R.id.gradient, 3);
        viewIdMap.put(R.id.cvTags, 4);
        viewIdMap.put(R.id.itemName, 5);
        viewIdMap.put(R.id.infoLayout, 6);
        viewIdMap.put(R.id.dietaryTv, 7);
        viewIdMap.put(R.id.deliveryInTv, 8);
        viewIdMap.put(R.id.deliveryIcon, 9);
        viewIdMap.put(R.id.freeDeliveryTv, 10);
        viewIdMap.put(R.id.tvOldPrice, 11);
        viewIdMap.put(R.id.tvPrice, 12);
    }

    public StoreItemBindingImpl(View root) {
        // The count 13 covers the root ConstraintLayout at slot 0 and the twelve ids at 1 to 12.
        this(root, androidx.databinding.i_2.T0(root, 13, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private StoreItemBindingImpl(View root, Object[] bindings) {
        // Order follows the base constructor: cvStore 1, cvTags 4, deliveryIcon 9, deliveryInTv 8,
        // dietaryTv 7, freeDeliveryTv 10, gradient 3, itemName 5, ivStoreCoverImage 2, tvOldPrice
        // 11, tvPrice 12; infoLayout in slot 6 is not passed on.
        super(null, root, (CardView) bindings[1], (TagContainerView) bindings[4], (ImageView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[10],
                (LinearLayout) bindings[3], (TextView) bindings[5], (ImageView) bindings[2],
                (TextView) bindings[11], (TextView) bindings[12]);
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
        requestRebind();
    }

    @Override
    public final boolean U0(int localFieldId, int sourceId, Object variable) {
        // The switch has no cases, so every localFieldId returns false; sourceId and the object
        // are not read.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Writes no view values; it only stores 0, which makes hasPendingBindings false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
