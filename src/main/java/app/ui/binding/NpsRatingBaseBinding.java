/*
 * Holds the views of an NPS rating card: the root ConstraintLayout, a FrameLayout, the feedback
 * include wrapped in a ViewBindingRootHolder, the item name and back/close icons, and the two page
 * bindings for rating and thanks. The static inflate method builds the card from nps_rating_item
 * through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.i_2;

import com.app.tgtg.R;

public abstract class NpsRatingBaseBinding extends i_2 {
    public static final int sDefaultId = 0;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameLayout;
    public final ViewBindingRootHolder feedbackInclude;
    public final TextView itemNameTv;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public NpsRatingBaseBinding(Object component, View rootView,
                                ConstraintLayout rootLayout,
                                FrameLayout frameLayout,
                                ViewBindingRootHolder feedbackInclude,
                                TextView itemNameTv,
                                ImageView ivBack,
                                ImageView ivClose,
                                NpsRatingPageRatingBaseBinding ratingPage,
                                NpsRatingPageThanksBinding thanksPage) {
        // Unlike the other base bindings here, 2 is passed to i_2 rather than 0.
        super(2, rootView, component);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.feedbackInclude = feedbackInclude;
        this.itemNameTv = itemNameTv;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ratingPage = ratingPage;
        this.thanksPage = thanksPage;
    }
    public final NpsRatingPageRatingBaseBinding ratingPage;

    public final NpsRatingPageThanksBinding thanksPage;

    /** Inflates a rating card (layout nps_rating_item) and binds it. */
    public static NpsRatingBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers its return type from this method. If the binding it
        // produces for nps_rating_item is not an NpsRatingBaseBinding, the call fails with
        // ClassCastException. With attachToParent true, the new root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.nps_rating_item, parent, attachToParent, null);
    }
}
