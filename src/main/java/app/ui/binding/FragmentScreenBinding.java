/*
 * Holds the views of either of two screen layouts behind one type. Each constructor fills the same
 * fields, which are typed as View or Object so both sets of view classes fit. getRoot returns
 * rootLayout for both variants.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.customview.InputFieldView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.google.android.material.textfield.TextInputEditText;

import viewbinding.BindingRoot;

// Two layouts share this binding; variant tells which constructor filled the fields.
public final class FragmentScreenBinding implements BindingRoot {

    /**
     * 0 from the first constructor and 1 from the second; read it before casting any View field.
     * For example, loadingOverlay is a FrameLayout in variant 0 but an ImageButton in variant 1.
     */
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final View loadingOverlay;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * A ToolbarBinding in variant 0 but a TextInputEditText in variant 1, so check variant
     * before casting.
     */
    public final Object inputField;

    public final ScrollView scrollView;

    /**
     * An InputFieldView in variant 0 but a TextView in variant 1. secondInput, thirdInput and
     * fourthInput follow the same rule, while fifthInput is a TGTGLoadingView in variant 1.
     */
    public final View firstInput;

    public final View secondInput;

    public final View fifthInput;

    public final View thirdInput;

    public final View fourthInput;

    public final ImageView imageView;

    /**
     * A ConstraintLayout in variant 0 and a LottieAnimationView in variant 1.
     */
    public final View footer;

    public FragmentScreenBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout contentLayout,
        FrameLayout loadingOverlay,
        TextView titleText,
        TextView subtitleText,
        ToolbarBinding inputField,
        ScrollView scrollView,
        InputFieldView firstInput,
        InputFieldView secondInput,
        InputFieldView fifthInput,
        InputFieldView thirdInput,
        InputFieldView fourthInput,
        ImageView imageView,
        ConstraintLayout footer
    ) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingOverlay = loadingOverlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fifthInput = fifthInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.imageView = imageView;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        // Only a default label exists, so both variants return rootLayout.
        switch (this.variant) {
            default: return rootLayout;
        }
    }

    /**
     * Parameter order differs from the first constructor: footer comes second and contentLayout
     * eleventh, so match arguments by position against this list, not by field order.
     */
    public FragmentScreenBinding(
        ConstraintLayout rootLayout,
        LottieAnimationView footer,
        ImageButton loadingOverlay,
        ImageView imageView,
        TextView titleText,
        TextView subtitleText,
        TextInputEditText inputField,
        ScrollView scrollView,
        TextView firstInput,
        TextView secondInput,
        ConstraintLayout contentLayout,
        TGTGLoadingView fifthInput,
        TextView thirdInput,
        TextView fourthInput
    ) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.footer = footer;
        this.loadingOverlay = loadingOverlay;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.scrollView = scrollView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.contentLayout = contentLayout;
        this.fifthInput = fifthInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

}
