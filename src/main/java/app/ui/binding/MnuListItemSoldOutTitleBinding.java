/*
 * Data-binding class for the sold-out title row. It maps no ids and requests one slot, so it sets
 * up only the dirty flag and the view tags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding of the title row above the sold-out products (layout mnu_list_item_sold_out_title); it binds no view.
 */
public final class MnuListItemSoldOutTitleBinding extends ItemEmptyBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // The map stays empty because the row binds no view by id; the constructor reads only slot
        // 0.
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags;

    public MnuListItemSoldOutTitleBinding(View root) {
        this(root, i_2.T0(root, 1, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private MnuListItemSoldOutTitleBinding(View root, Object[] bindings) {
        // ItemEmptyBinding takes just the root, because no child view is passed on.
        super(null, root);
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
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
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
        // Returns false for any arguments.
        return false;
    }
}
