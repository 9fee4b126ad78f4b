/*
 * Binds the score page's thirteen views by slot and keeps a dirty flag that the overrides read and
 * write under the binding's own lock. The public constructor passes the root, a count of 13 and
 * the slot table to T0. The private constructor casts slots 1 to 12 to TextView for the base
 * class. Construction ends in R0, which sets the flag to 1 and then calls W0 outside the lock. M0
 * clears the flag and P0 reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding of the rating page of a rating card (layout nps_rating_page_rating): the eleven score
 * buttons and the question.
 */
public final class NpsRatingPageRatingBinding extends NpsRatingPageRatingBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the buttons take slots 1 to 11 in score order, the question 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonRate0, 1);
        sViewsWithIds.put(R.id.buttonRate1, 2);
        sViewsWithIds.put(R.id.buttonRate2, 3);
        sViewsWithIds.put(R.id.buttonRate3, 4);
        sViewsWithIds.put(R.id.buttonRate4, 5);
        sViewsWithIds.put(R.id.buttonRate5, 6);
        sViewsWithIds.put(R.id.buttonRate6, 7);
        sViewsWithIds.put(R.id.buttonRate7, 8);
        sViewsWithIds.put(R.id.buttonRate8, 9);
        sViewsWithIds.put(R.id.buttonRate9, 10);
        sViewsWithIds.put(R.id.buttonRate10, 11);
        sViewsWithIds.put(R.id.questionTv, 12);
    }

    public long mDirtyFlags;

    public NpsRatingPageRatingBinding(View root) {
        // 13 covers slots 0 to 12, the highest index the private constructor reads from the
        // returned array.
        this(root, i_2.T0(root, 13, null, sViewsWithIds));
    }

    private NpsRatingPageRatingBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        // The -1 never outlives construction: R0 at the end of this constructor overwrites it with
        // 1. P0 treats any nonzero value as dirty.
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
        // No field change is handled here, so every call returns false whatever the ids or object.
        return false;
    }
}
