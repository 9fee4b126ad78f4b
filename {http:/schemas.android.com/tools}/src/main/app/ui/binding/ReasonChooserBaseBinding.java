package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

/**
 * Base binding that exposes only the root layout.
 */
public abstract class ReasonChooserBaseBinding extends i_2 {
    public final ConstraintLayout rootLayout;
    public ReasonChooserBaseBinding(Object component, View rootView, ConstraintLayout rootLayout) {
        super(0, rootView, component);
        this.rootLayout = rootLayout;
    }

    /**
     * Behaves the same as the three-argument constructor; the int is ignored.
     */
    public ReasonChooserBaseBinding(Object component, View rootView, ConstraintLayout rootLayout, int unused) {
        super(0, rootView, component);
        this.rootLayout = rootLayout;
    }
}
