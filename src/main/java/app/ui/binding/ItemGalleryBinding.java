package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding of a gallery row of the delivered-products list (layout mnu_list_item_gallery): up to
 * four product cards side by side, item1 to item4.
 */
public final class ItemGalleryBinding extends i_2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the four cards take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1, 1);
        sViewsWithIds.put(R.id.item2, 2);
        sViewsWithIds.put(R.id.item3, 3);
        sViewsWithIds.put(R.id.item4, 4);
    }

    public final GalleryItemCardBinding item1;
    public final GalleryItemCardBinding item2;
    public final GalleryItemCardBinding item3;
    public final GalleryItemCardBinding item4;

    public long mDirtyFlags;

    public ItemGalleryBinding(View root) {
        this(root, i_2.T0(root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ItemGalleryBinding(View root, Object[] bindings) {
        super(0, root, null);
        this.item1 = GalleryItemCardBinding.bind((View) bindings[1]);
        this.item2 = GalleryItemCardBinding.bind((View) bindings[2]);
        this.item3 = GalleryItemCardBinding.bind((View) bindings[3]);
        this.item4 = GalleryItemCardBinding.bind((View) bindings[4]);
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
        return false;
    }
}
