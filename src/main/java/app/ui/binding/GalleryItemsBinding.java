/*
 * Binds a layout whose root ConstraintLayout holds two included copies of mnu_gallery_item, each
 * typed as StoreItemBaseBinding. The constructor takes the root and both includes from the array
 * T0 returns, sets each include's q to this binding, then calls R0. mDirtyFlags carries the dirty
 * state: R0 sets 4, a change reported for the first include sets 1 and one for the second sets 2.
 * M0 clears all bits, and P0 stays true while any bit is set or either include reports dirty.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

public final class GalleryItemsBinding extends FetchLocationCoroutine {
    public static final a6.w_2 sIncludes;

    static {
        a6.w_2 multiObjectHolder = new a6.w_2(3);
        sIncludes = multiObjectHolder;
        // Slots 1 and 2 named here are the ones the constructor casts to firstItem and secondItem;
        // the size 3 also counts the root ConstraintLayout in slot 0.
        multiObjectHolder.z(0, new int[]{1, 2}, new int[]{R.layout.mnu_gallery_item, R.layout.mnu_gallery_item}, new String[]{"mnu_gallery_item", "mnu_gallery_item"});
    }

    public long mDirtyFlags;

    public GalleryItemsBinding(View root) {
        this(root, i_2.T0(root, 3, sIncludes, null));
    }

    // Receives the views mapped once from the layout.
    private GalleryItemsBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (StoreItemBaseBinding) bindings[1], (StoreItemBaseBinding) bindings[2]);
        // R0 at the end of this constructor replaces the all-ones value with 4.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        // Each include's q is set only when the include is present in the array.
        i_2 firstBinding = this.firstItem;
        if (firstBinding != null) {
            firstBinding.q = this;
        }
        i_2 secondBinding = this.secondItem;
        if (secondBinding != null) {
            secondBinding.q = this;
        }
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        firstItem.N0();
        secondItem.N0();
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock first; the includes are asked only when those are
        // clear, and the second only when the first reports clean.
        if (firstItem.P0()) {
            return true;
        }
        if (secondItem.P0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void R0() {
        synchronized (this) {
            // Bit 4 is kept apart from bits 1 and 2, which U0 sets. After R0 the flags are 4, so
            // P0 returns true until M0 clears them.
            this.mDirtyFlags = 4;
        }
        firstItem.R0();
        secondItem.R0();
        W0();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            return onFieldChangeFirstItem((StoreItemBaseBinding) object, fieldId);
        }
        // localFieldId 0 maps to the first include and 1 to the second. Any other id is ignored
        // and reported as no change.
        if (localFieldId != 1) {
            return false;
        }
        return onFieldChangeSecondItem(fieldId);
    }

    private boolean onFieldChangeFirstItem(StoreItemBaseBinding firstDirty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldChangeSecondItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
