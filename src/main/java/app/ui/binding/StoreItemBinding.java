/*
 * Binds the layout for one store item, the class whose base type GalleryItemsBinding uses for its
 * two includes. The constructor passes four views to StoreItemBaseBinding, clears the root
 * ConstraintLayout's tag, stores itself on the root and calls R0. U0 always returns false, so
 * within this class mDirtyFlags goes from 1, set by R0, to 0, set by M0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

public final class StoreItemBinding extends StoreItemBaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids take slots 1 to 6; with the root in slot 0, that gives the size 7 passed to T0.
        sparseIntArray.put(R.id.cvStore, 1);
        sViewsWithIds.put(R.id.ivStoreCoverImage, 2);
        sViewsWithIds.put(R.id.cvTags, 3);
        sViewsWithIds.put(R.id.infoLayout, 4);
        sViewsWithIds.put(R.id.itemName, 5);
        sViewsWithIds.put(R.id.itemPrice, 6);
    }

    public StoreItemBinding(View root) {
        this(root, i_2.T0(root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private StoreItemBinding(View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids (cvTags 3, itemName 5, itemPrice 6,
        // ivStoreCoverImage 2), not the slot order.
        super(null, root, (ComposeView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
