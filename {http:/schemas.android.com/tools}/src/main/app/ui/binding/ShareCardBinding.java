package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Share card binding. Of ten mapped ids, only image (slot 3) and the root (slot 0) reach the base.
 */
public final class ShareCardBinding extends ShareCardBaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 10, plus root slot 0, give the 11 passed to T0.
        sparseIntArray.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.sub_title_tv, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tvHashTag, 4);
        sViewsWithIds.put(R.id.sharingLayout, 5);
        sViewsWithIds.put(R.id.parcel_card, 6);
        sViewsWithIds.put(R.id.leftTextLayout, 7);
        sViewsWithIds.put(R.id.parcelImage, 8);
        sViewsWithIds.put(R.id.btnBrowseMnu, 9);
        sViewsWithIds.put(R.id.btnNegative, 10);
    }

    public ShareCardBinding(View root) {
        this(root, i_2.T0(root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ShareCardBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // rootLayout is bindings[0], the root whose tag is cleared here.
        this.rootLayout.setTag((Object) null);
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
