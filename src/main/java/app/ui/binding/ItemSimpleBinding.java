package app.ui.binding;

import android.view.View;

import com.app.tgtg.customview.npsratingview.NpsRatingView;

/**
 * Base binding of the rating row of a list: one rating view.
 */
public abstract class ItemSimpleBinding extends androidx.databinding.i_2 {
    public final NpsRatingView npsRatingView;

    public ItemSimpleBinding(Object bindingComponent, View root, NpsRatingView npsRatingView) {
        super(0, root, bindingComponent);
        this.npsRatingView = npsRatingView;
    }
}
