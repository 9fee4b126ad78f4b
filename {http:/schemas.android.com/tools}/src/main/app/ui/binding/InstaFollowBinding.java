package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Follow prompt binding. U0 handles no field ids, so the only flag is the value 1 set by R0.
 */
public final class InstaFollowBinding extends InstaFollowBaseBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These are slots 1 to 9. Root slot 0 brings the count passed to T0 to 10. Slot 1
        // (content) is mapped but not passed on.
        sparseIntArray.put(R.id.content, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.btnChangeLocation, 4);
        sViewsWithIds.put(R.id.instaLine, 5);
        sViewsWithIds.put(R.id.instaIcon, 6);
        sViewsWithIds.put(R.id.instaTitle, 7);
        sViewsWithIds.put(R.id.instaDescription, 8);
        sViewsWithIds.put(R.id.btnFollowOnInsta, 9);
    }

    public InstaFollowBinding(View root) {
        this(root, i_2.T0(root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private InstaFollowBinding(View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 4 is the
        // change-location button and slot 9 the follow button.
        super(null, root, (Button) bindings[4], (Button) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[6], (View) bindings[5], (TextView) bindings[7], (TextView) bindings[2]);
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
