/*
 * Holds the four views of a labelled text input: the label, the edit text, its custom text input
 * layout and a helper text view, each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFieldBindingBase extends androidx.databinding.i_2 {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;

    public final TextView labelView;

    public final TextInputEditText inputEditText;

    public final NoChangingBackgroundTextInputLayout inputLayout;

    public final TextView helperView;

    static {
        INIT_MARKER = 0;
    }

    public InputFieldBindingBase(Object bindingComponent, View root
            , TextView labelView, TextInputEditText inputEditText, NoChangingBackgroundTextInputLayout inputLayout
            , TextView helperView) {
        super(0, root, bindingComponent);
        this.labelView = labelView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.helperView = helperView;
    }

}
