/*
 * Binds a store item layout with tags, delivery details and old and new prices, and hands eleven
 * of its views to CountryListBindingBase. Like the other simple bindings, the constructor clears
 * the root ConstraintLayout's tag, stores itself on the root under R.id.dataBinding and calls R0.
 * U0 always returns false, so within this class mDirtyFlags goes from 1, set by R0, to 0, set by
 * M0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;
import com.app.tgtg.customview.TagContainerView;

public final class StoreItemWithTagsBinding extends CountryListBindingBase {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids take slots 1 to 12; with the root in slot 0, that gives the size 13 passed to
        // T0.
        sparseIntArray.put(R.id.cvStore, 1);
        sViewsWithIds.put(R.id.ivStoreCoverImage, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.cvTags, 4);
        sViewsWithIds.put(R.id.itemName, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.dietaryTv, 7);
        sViewsWithIds.put(R.id.deliveryInTv, 8);
        sViewsWithIds.put(R.id.deliveryIcon, 9);
        sViewsWithIds.put(R.id.freeDeliveryTv, 10);
        sViewsWithIds.put(R.id.tvOldPrice, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
    }

    public StoreItemWithTagsBinding(View root) {
        this(root, i_2.T0(root, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private StoreItemWithTagsBinding(View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids, not the slot order: cvStore 1,
        // cvTags 4, deliveryIcon 9, deliveryInTv 8, dietaryTv 7, freeDeliveryTv 10, gradient 3,
        // itemName 5, ivStoreCoverImage 2, tvOldPrice 11, tvPrice 12. Moving an id in the table
        // above means changing the slot read here.
        super(null, root, (CardView) bindings[1], (TagContainerView) bindings[4], (ImageView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[10], (LinearLayout) bindings[3], (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[11], (TextView) bindings[12]);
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
