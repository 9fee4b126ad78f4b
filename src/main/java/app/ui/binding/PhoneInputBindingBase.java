/*
 * Holds the views of the phone number input layout: the negative and positive buttons, the root
 * layout, the number and prefix fields, the input row, a Lottie logo, and title, error and hint
 * text views. The constructor sets each one once. Two getters return existing fields under other
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PhoneInputBindingBase extends androidx.databinding.i_2 {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;

    public final Button negativeButton;

    /**
     * An image button, unlike the plain Button used for the negative action.
     */
    public final AppCompatImageButton positiveButton;

    public final ConstraintLayout rootLayout;

    public final TextInputEditText phoneNumberEdit;

    public final TextInputEditText phonePrefixEdit;

    public final LinearLayout inputLayout;

    public final LottieAnimationView logoView;

    public final TextView titleView;

    public final TextView errorView;

    public final TextView hintView;

    static {
        INIT_MARKER = 0;
    }

    /** The label that shows the hint (the same view as hintView). */
    public final TextView getHintLabel() {
        return hintView;
    }

    /** The phone number field (the same view as phoneNumberEdit). */
    public final TextInputEditText getPhoneInput() {
        return phoneNumberEdit;
    }

    public PhoneInputBindingBase(Object bindingComponent, View root
            , Button negativeButton, AppCompatImageButton positiveButton, ConstraintLayout rootLayout
            , TextInputEditText phoneNumberEdit, TextInputEditText phonePrefixEdit
            , LinearLayout inputLayout, LottieAnimationView logoView, TextView titleView
            , TextView errorView, TextView hintView) {
        // Nothing checks the views for null, so a null argument stays null in its final field.
        super(0, root, bindingComponent);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.rootLayout = rootLayout;
        this.phoneNumberEdit = phoneNumberEdit;
        this.phonePrefixEdit = phonePrefixEdit;
        this.inputLayout = inputLayout;
        this.logoView = logoView;
        this.titleView = titleView;
        this.errorView = errorView;
        this.hintView = hintView;
    }

}
