/*
 * Keeps the root constraint layout of the Discover location card and inflates that card's layout
 * into its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.app.tgtg.R;

import com.app.tgtg.customview.DiscoverLocationView;

public abstract class DiscoverLocationBindingBase extends androidx.databinding.i_2 {

    /**
     * Set in the static block, so it is not a compile-time constant.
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

    /** Inflates the Discover location card (layout discover_location_card) into its binding. */
    public static DiscoverLocationBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The generic result is inferred from the return type, so the binding made for
        // discover_location_card must be this class or a subclass.
        return DataBindingUtil.inflate(inflater, R.layout.discover_location_card, parent, attachToParent);
    }
}
