package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.DiscoverLocationView;

/**
 * Keeps the root ConstraintLayout that a subclass passes in, as a final field.
 */
public abstract class DiscoverLocationBindingBase extends androidx.databinding.i_2 {

    /**
     * Assigned once in the static block, so it is always 0.
     */
    public static final int INIT_MARKER;

    public final ConstraintLayout rootLayout;

    static {
        INIT_MARKER = 0;
    }

    public DiscoverLocationBindingBase(Object bindingComponent, View root
            , ConstraintLayout rootLayout, DiscoverLocationView locationView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
    }
}
