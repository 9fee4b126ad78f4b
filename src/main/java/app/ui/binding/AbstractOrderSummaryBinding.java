/*
 * Declares the six TextViews of an order summary, one public String per line, and abstract setters
 * that a concrete binding implements to push a value into its view. The constructor here only
 * stores the views; how a value reaches the screen is left to the setters' implementations.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base of the order summary binding: six text lines, each bound to a string value; a line whose
 * value is null is hidden.
 */
public abstract class AbstractOrderSummaryBinding extends androidx.databinding.i_2 {

    public final TextView fourthText;

    public final TextView thirdText;

    public final TextView fifthText;

    public final TextView sixthText;

    public final TextView secondText;

    public final TextView firstText;

    /**
     * The value fields are public and mutable; a direct write only changes the field and updates
     * no view by itself.
     */
    public String firstValue;

    public String secondValue;

    public String thirdValue;

    public String fourthValue;

    public String fifthValue;

    public String sixthValue;

    /**
     * The views arrive as fourth, third, fifth, sixth, second, first, which is not the order the
     * fields are declared in; since all six are TextViews, a caller that swaps two still compiles
     * but binds the wrong lines.
     */
    public AbstractOrderSummaryBinding(Object bindingComponent, View root, TextView fourthText,
            TextView thirdText, TextView fifthText, TextView sixthText, TextView secondText,
            TextView firstText) {
        super(0, root, bindingComponent);
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.secondText = secondText;
        this.firstText = firstText;
    }

    public abstract void setSecondValue(String value);

    public abstract void setThirdValue(String value);

    public abstract void setFourthValue(String value);

    public abstract void setFifthValue(String value);

    public abstract void setSixthValue(String value);
}
