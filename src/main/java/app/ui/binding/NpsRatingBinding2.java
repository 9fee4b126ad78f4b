/*
 * Binds the NPS rating card. The constructor takes eight slots from T0: the rating and thanks page
 * includes, which get q set to this binding, and the feedback view, which bindFeedbackInclude
 * wraps in a ViewBindingRootHolder. mDirtyFlags holds 4 after R0, and U0 adds 1 for a thanks page
 * change or 2 for a rating page change. M0 clears the flags and passes N0 to both pages. P0 checks
 * the flags first, then each page in turn.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

public final class NpsRatingBinding2 extends NpsRatingBaseBinding {
    public static final a6.w_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        a6.w_2 multiObjectHolder = new a6.w_2(8);
        sIncludes = multiObjectHolder;
        // Slots 3 and 4 named here are the ones the constructor casts to ratingPage and
        // thanksPage.
        multiObjectHolder.z(1, new int[]{3, 4}, new int[]{R.layout.nps_rating_page_rating, R.layout.nps_rating_page_thanks}, new String[]{"nps_rating_page_rating", "nps_rating_page_thanks"});
        sViewsWithIds = new SparseIntArray();
        // feedback_include is listed as a plain id, not an include, so slot 2 arrives as a view
        // and bindFeedbackInclude wraps it.
        sViewsWithIds.put(R.id.feedback_include, 2);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.itemNameTv, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }

    public long mDirtyFlags;

    public NpsRatingBinding2(View root) {
        this(root, i_2.T0(root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private NpsRatingBinding2(View root, Object[] bindings) {
        // Slot layout: 0 root, 1 frame, 2 feedback view, 3 and 4 pages, 5 ivBack, 6 itemNameTv, 7
        // ivClose. The size 8 covers slots 0 to 7.
        super(null, root, (ConstraintLayout) bindings[0], (FrameLayout) bindings[1],
                bindFeedbackInclude(bindings[2]),
                (TextView) bindings[6], (ImageView) bindings[5],
                (ImageView) bindings[7], (NpsRatingPageRatingBaseBinding) bindings[3],
                (NpsRatingPageThanksBinding) bindings[4]);
        // R0 at the end of this constructor replaces the all-ones value with 4.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        this.frameLayout.setTag((Object) null);
        // Both pages report back through q, which U0 maps to bits 1 and 2.
        i_2 ratingBinding = this.ratingPage;
        if (ratingBinding != null) {
            ratingBinding.q = this;
        }
        i_2 thanksBinding = this.thanksPage;
        if (thanksBinding != null) {
            thanksBinding.q = this;
        }
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    // Binds the included feedback layout; every child view is required.
    private static ViewBindingRootHolder bindFeedbackInclude(Object feedbackView) {
        // A missing feedback view leaves feedbackInclude null instead of throwing.
        if (feedbackView == null) {
            return null;
        }
        View view = (View) feedbackView;
        // missingId always holds the id being looked up, so the exception names the first child
        // not found. For example, if btnSubmit is found but etFeedback is not, missingId is
        // etFeedback when the loop falls through.
        int missingId = R.id.btnSubmit;
        TextView btnSubmit = (TextView) qj.b_2.P(view, R.id.btnSubmit);
        if (btnSubmit != null) {
            missingId = R.id.etFeedback;
            EditText etFeedback = (EditText) qj.b_2.P(view, R.id.etFeedback);
            if (etFeedback != null) {
                missingId = R.id.tittleTv;
                TextView tittleTv = (TextView) qj.b_2.P(view, R.id.tittleTv);
                if (tittleTv != null) {
                    // viewType 6 makes the holder's getRoot return this ConstraintLayout through
                    // getConstraintLayout.
                    return new ViewBindingRootHolder((ConstraintLayout) view, btnSubmit, etFeedback, tittleTv, 6);
                }
            }
        }
        // getResourceName gives the full resource name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ratingPage.N0();
        thanksPage.N0();
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The rating page is asked before the thanks page, and the thanks page only if the rating
        // page reports clean.
        if (ratingPage.P0()) {
            return true;
        }
        if (thanksPage.P0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void R0() {
        synchronized (this) {
            // Bit 4 is kept apart from bits 1 and 2, which the page-change handlers set.
            this.mDirtyFlags = 4;
        }
        ratingPage.R0();
        thanksPage.R0();
        W0();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 maps to the thanks page and 1 to the rating page. Any other id returns
        // false.
        if (localFieldId == 0) {
            return onFieldChangeThanksPage((NpsRatingPageThanksBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onFieldChangeRatingPage(fieldId);
    }

    private boolean onFieldChangeThanksPage(NpsRatingPageThanksBinding thanksDirty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 2; other ids report no change.
     */
    public final boolean onFieldChangeRatingPage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
