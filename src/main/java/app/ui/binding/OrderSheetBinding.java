/*
 * Fills an OrdersBinding for an order bottom-sheet screen. The public constructor builds a
 * nine-slot view array from viewIdToIndex. The private one casts each slot, wraps the sheet and
 * toolbar slots in their own bindings, stores itself on the root view and marks itself dirty
 * through R0. dirtyFlags is read and written only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class OrderSheetBinding extends OrdersBinding {
    /**
     * Ids map to slots 2 to 8. Slots 0 and 1 have no id here but are read as the root
     * CoordinatorLayout and a RelativeLayout, which is why the array holds 9 entries.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.orderBottomSheet, 3);
        viewIdToIndex.put(R.id.rlLayout, 4);
        viewIdToIndex.put(R.id.rvOrder, 5);
        viewIdToIndex.put(R.id.dimView, 6);
        viewIdToIndex.put(R.id.copiedTooltip, 7);
        viewIdToIndex.put(R.id.tooltip, 8);
    }

    public long dirtyFlags;

    public OrderSheetBinding(View root) {
        this(root, androidx.databinding.i_2.T0(root, 9, null, viewIdToIndex));
    }

    private OrderSheetBinding(View root, Object[] indexes) {
        // If slot 3 or slot 2 is null, the nested sheet or toolbar binding is left null and bind
        // is not called on a null view.
        super(null, root, (TextView) indexes[7], (ImageView) indexes[6], indexes[3] != null ? SheetBinding.bind((View) indexes[3]) : null, (CoordinatorLayout) indexes[0], (LinearLayout) indexes[4], (RecyclerView) indexes[5], indexes[2] != null ? ActionRowBinding.bind((View) indexes[2]) : null, (LinearLayout) indexes[8]);
        dirtyFlags = -1;
        ((RelativeLayout) indexes[1]).setTag(null);
        orderPullUp.setTag(null);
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
