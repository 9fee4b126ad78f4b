package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of the tappable list-row binding (about row): the whole row layout acts as its button.
 */
public abstract class BindingBase extends androidx.databinding.i_2 {

    /** The row's layout, which takes the row's clicks. */
    public final ConstraintLayout button;

    public BindingBase(Object bindingComponent, View root, ConstraintLayout button) {
        super(0, root, bindingComponent);
        this.button = button;
    }
}
