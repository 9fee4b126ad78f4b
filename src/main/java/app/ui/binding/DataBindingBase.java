package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the order list screen binding, which holds the screen's root layout.
 */
public abstract class DataBindingBase extends androidx.databinding.i_2 {

    public final RelativeLayout rootLayout;

    public DataBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
    }
}
