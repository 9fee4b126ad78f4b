/*
 * Holds the rating page views as final fields, each set once by the constructor, which passes 0 to
 * i_2. The page gives no methods of its own beyond field access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * Base binding for the rating page: the eleven score buttons 0 to 10 held as separate fields, and
 * the question text (optionTenTv).
 */
public abstract class NpsRatingPageRatingBaseBinding extends i_2 {
    public final TextView buttonRate0;
    public final TextView buttonRate1;
    public final TextView buttonRate2;
    public final TextView buttonRate3;
    public final TextView buttonRate4;
    public final TextView buttonRate5;
    public final TextView buttonRate6;
    public final TextView buttonRate7;
    public final TextView buttonRate8;
    public final TextView buttonRate9;
    public final TextView buttonRate10;
    public final TextView optionTenTv;
    /**
     * Arguments are the score views from 0 to 10 in order, then optionTenTv. All twelve are
     * TextView, so a caller that swaps two of them still compiles and binds the wrong view.
     */
    public NpsRatingPageRatingBaseBinding(Object component, View rootView,
                                          TextView buttonRate0,
                                          TextView buttonRate1,
                                          TextView buttonRate2,
                                          TextView buttonRate3,
                                          TextView buttonRate4,
                                          TextView buttonRate5,
                                          TextView buttonRate6,
                                          TextView buttonRate7,
                                          TextView buttonRate8,
                                          TextView buttonRate9,
                                          TextView buttonRate10,
                                          TextView optionTenTv) {
        // The root view and component pass through to i_2 unchanged.
        super(0, rootView, component);
        this.buttonRate0 = buttonRate0;
        this.buttonRate1 = buttonRate1;
        this.buttonRate2 = buttonRate2;
        this.buttonRate3 = buttonRate3;
        this.buttonRate4 = buttonRate4;
        this.buttonRate5 = buttonRate5;
        this.buttonRate6 = buttonRate6;
        this.buttonRate7 = buttonRate7;
        this.buttonRate8 = buttonRate8;
        this.buttonRate9 = buttonRate9;
        this.buttonRate10 = buttonRate10;
        this.optionTenTv = optionTenTv;
    }
}
