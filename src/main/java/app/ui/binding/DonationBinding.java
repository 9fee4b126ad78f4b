/*
 * Finds the views of a donation card through a shared id-to-slot table and passes the button, the
 * layout in slot 0 and the title text to ItemActionBinding. The public constructor builds the slot
 * array; the private one casts each entry, stores the binding on the root view under the
 * R.id.dataBinding key, then calls R0 to mark everything dirty. M0 clears dirtyFlags, P0 tests it
 * and R0 sets it, each under the instance lock, and U0 returns false for every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class DonationBinding extends ItemActionBinding {
    /**
     * Each id maps to a slot from 1 to 7 in the array the constructor reads. Slot 0 has no id but
     * is cast as the ConstraintLayout handed to the base class, so the array needs 8 slots.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.coverImage, 1);
        viewIdToIndex.put(R.id.coverImageOverlay, 2);
        viewIdToIndex.put(R.id.logos, 3);
        viewIdToIndex.put(R.id.tgtgLogo, 4);
        viewIdToIndex.put(R.id.heartLogo, 5);
        viewIdToIndex.put(R.id.donationTitle, 6);
        viewIdToIndex.put(R.id.donationBtn, 7);
    }

    public long dirtyFlags;

    public DonationBinding(View root) {
        this(root, androidx.databinding.i_2.T0(root, 8, null, viewIdToIndex));
    }

    private DonationBinding(View root, Object[] indexes) {
        super(null, root, (Button) indexes[7], (ConstraintLayout) indexes[0], (TextView) indexes[6]);
        // views the base class does not keep are still type-checked
        ImageView coverImage = (ImageView) indexes[1];
        LinearLayout coverImageOverlay = (LinearLayout) indexes[2];
        ImageView heartLogo = (ImageView) indexes[5];
        ConstraintLayout logos = (ConstraintLayout) indexes[3];
        ImageView tgtgLogo = (ImageView) indexes[4];
        dirtyFlags = -1;
        ((ConstraintLayout) indexes[0]).setTag(null);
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
