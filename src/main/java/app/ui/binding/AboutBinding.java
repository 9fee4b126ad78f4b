/*
 * Binds a layout that has no variables: a root ConstraintLayout, a guideline, an animation view
 * and a title text. Views go into four slots, and the animation view is handed to the superclass.
 * The dirty flags only record whether a rebind is pending, since executeBindings sets no values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.i_2;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class AboutBinding extends AbstractAboutBinding {

    /**
     * Maps view ids to slots 1 to 3 of the bindings array; slot 0 holds the root, which the
     * constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true before the first executeBindings; invalidateAll
     * then sets 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.middle, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.about3TitleTv, 3);
    }

    public AboutBinding(View view) {
        this(view, i_2.T0(view, 4, null, sViewsWithIds));
    }

    private AboutBinding(View view, Object[] bindings) {
        super(null, view, (LottieAnimationView) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[3];
        Guideline middleGuideline = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
