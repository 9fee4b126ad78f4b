package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * Base binding for the rating page: a title, a subtitle and ten option TextViews held as separate
 * fields named one to ten.
 */
public abstract class NpsRatingPageRatingBaseBinding extends i_2 {
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView optionOneTv;
    public final TextView optionTwoTv;
    public final TextView optionThreeTv;
    public final TextView optionFourTv;
    public final TextView optionFiveTv;
    public final TextView optionSixTv;
    public final TextView optionSevenTv;
    public final TextView optionEightTv;
    public final TextView optionNineTv;
    public final TextView optionTenTv;
    /**
     * The arguments must come in field order. All are TextView, so a swapped pair still compiles
     * and binds the wrong views.
     */
    public NpsRatingPageRatingBaseBinding(Object component, View rootView,
                                          TextView titleTv,
                                          TextView subtitleTv,
                                          TextView optionOneTv,
                                          TextView optionTwoTv,
                                          TextView optionThreeTv,
                                          TextView optionFourTv,
                                          TextView optionFiveTv,
                                          TextView optionSixTv,
                                          TextView optionSevenTv,
                                          TextView optionEightTv,
                                          TextView optionNineTv,
                                          TextView optionTenTv) {
        // Passes 0, like the other single-layout bases here.
        super(0, rootView, component);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.optionOneTv = optionOneTv;
        this.optionTwoTv = optionTwoTv;
        this.optionThreeTv = optionThreeTv;
        this.optionFourTv = optionFourTv;
        this.optionFiveTv = optionFiveTv;
        this.optionSixTv = optionSixTv;
        this.optionSevenTv = optionSevenTv;
        this.optionEightTv = optionEightTv;
        this.optionNineTv = optionNineTv;
        this.optionTenTv = optionTenTv;
    }
}
