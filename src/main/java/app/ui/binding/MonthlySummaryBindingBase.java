/*
 * Holds the views of the monthly summary card: the card itself, back and next arrows, three icons
 * and five text views, each set once by the constructor. The getters return these same instances
 * under other names, so a change through a field or a getter reaches one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class MonthlySummaryBindingBase extends androidx.databinding.i_2 {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;
    public final CardView cardView;
    public final ImageView arrowBackView;
    public final ImageView arrowNextView;
    public final ImageView magicBagsIcon;
    public final ImageView originalValueIcon;
    public final ImageView paidValueIcon;
    public final TextView magicBagsSavedView;
    public final TextView originalValueView;
    public final TextView monthView;
    public final TextView originalValueAmountView;
    public final TextView paidValueAmountView;

    static {
        INIT_MARKER = 0;
    }

    public MonthlySummaryBindingBase(Object bindingComponent, View root
            , CardView cardView, ImageView arrowBackView, ImageView arrowNextView
            , ImageView magicBagsIcon, ImageView originalValueIcon, ImageView paidValueIcon
            , TextView magicBagsSavedView, TextView originalValueView, TextView monthView
            , TextView originalValueAmountView, TextView paidValueAmountView) {
        // Nothing checks the views for null, so a null argument stays null in its final field.
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.arrowBackView = arrowBackView;
        this.arrowNextView = arrowNextView;
        this.magicBagsIcon = magicBagsIcon;
        this.originalValueIcon = originalValueIcon;
        this.paidValueIcon = paidValueIcon;
        this.magicBagsSavedView = magicBagsSavedView;
        this.originalValueView = originalValueView;
        this.monthView = monthView;
        this.originalValueAmountView = originalValueAmountView;
        this.paidValueAmountView = paidValueAmountView;
    }

    // The names the money saved list adapter reads the views under.
    public final TextView getMonthText() { return monthView; }
    /**
     * Returns magicBagsSavedView, which the implementation fills from tvMagicBagsSavedValue rather
     * than the tvMagicBagsSaved label.
     */
    public final TextView getMagicBagCountText() { return magicBagsSavedView; }
    /**
     * Returns originalValueAmountView, filled from tvOriginalValueAmount, slot 12.
     */
    public final TextView getOriginalPriceText() { return originalValueAmountView; }
    public final TextView getMoneySpentText() { return paidValueAmountView; }
    /**
     * Returns originalValueView, which the implementation fills from tvMoneySavedAmount, slot 20,
     * not from tvOriginalValue.
     */
    public final TextView getMoneySavedText() { return originalValueView; }
    public final ImageView getMagicBagIcon() { return magicBagsIcon; }
    public final ImageView getValueIcon() { return originalValueIcon; }
    public final ImageView getPaidIcon() { return paidValueIcon; }
    public final ImageView getPreviousButton() { return arrowBackView; }
    public final ImageView getNextButton() { return arrowNextView; }

}
