/*
 * Fills a TooltipBaseBinding from a six-slot view array built with viewIdToIndex, stores itself on
 * the root view, and marks itself dirty through R0. M0 clears dirtyFlags and P0 tests it, both
 * under the instance lock, and U0 returns false for every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class TooltipBinding extends TooltipBaseBinding {
    /**
     * Example: R.id.ivCloseIcon maps to 5, so indexes[5] becomes imgClose; slot 0 has no id and
     * becomes cstTooltipsRoot.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.mnuTooltipBackgroundLayout, 1);
        viewIdToIndex.put(R.id.tvMnuTooltipIcon, 2);
        viewIdToIndex.put(R.id.tvMnuTooltipTitle, 3);
        viewIdToIndex.put(R.id.tvMnuTooltipBody, 4);
        viewIdToIndex.put(R.id.ivCloseIcon, 5);
    }

    public long dirtyFlags;

    public TooltipBinding(View root) {
        this(root, androidx.databinding.i_2.T0(root, 6, null, viewIdToIndex));
    }

    private TooltipBinding(View root, Object[] indexes) {
        super(null, root, (ImageView) indexes[5], (ConstraintLayout) indexes[1], (ConstraintLayout) indexes[0]);
        // views the base class does not keep are still type-checked
        TextView tvMnuTooltipBody = (TextView) indexes[4];
        ImageView tvMnuTooltipIcon = (ImageView) indexes[2];
        TextView tvMnuTooltipTitle = (TextView) indexes[3];
        // Starts at -1, and R0 then sets it to 1; P0 returns true for any nonzero value, so both
        // count as dirty.
        dirtyFlags = -1;
        cstTooltipsRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void R0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        W0();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
