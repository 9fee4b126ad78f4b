package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

/**
 * The three views are final and fixed at construction. Subclasses pass them in through this
 * constructor.
 */
public abstract class ItemActionBinding extends i_2 {
    public static final int ROOT_VERSION = 0;
    public final Button actionButton;
    public final ConstraintLayout container;
    public final TextView titleView;

    public ItemActionBinding(Object dataBindingComponent, View root, Button actionButton, ConstraintLayout container, TextView titleView) {
        super(0, root, dataBindingComponent);
        this.actionButton = actionButton;
        this.container = container;
        this.titleView = titleView;
    }
}
