/*
 * Data-binding class for the rating row. Slot 1, mapped from R.id.npsRatingView, is cast to
 * NpsRatingView and handed to ItemSimpleBinding, and a one-bit dirty state is kept under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.app.tgtg.customview.npsratingview.NpsRatingView;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding of the rating row on top of the delivered-products list (layout mnu_list_item_nps): the pager of rating cards.
 */
public final class MnuListItemNpsBinding extends ItemSimpleBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.npsRatingView, 1);
    }

    public long mDirtyFlags;

    public MnuListItemNpsBinding(View root) {
        this(root, i_2.T0(root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private MnuListItemNpsBinding(View root, Object[] bindings) {
        // If the layout's npsRatingView is some other type, construction fails here with
        // ClassCastException.
        super(null, root, (NpsRatingView) bindings[1]);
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
        // Returns true while any bit is set. After construction the flag is 1, and M0 is the
        // method here that sets it back to 0.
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
        return false;
    }
}
