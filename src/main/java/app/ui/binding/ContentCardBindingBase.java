/*
 * Keeps direct references to the views of the alert banner card: two constraint layouts, a nested
 * store logo binding, two icons and six text views. The constructor hands each one in once and
 * holds it in a final field. Two getters return existing fields under other names, and inflate
 * builds the binding from the alert_banner_content layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.app.tgtg.R;

public abstract class ContentCardBindingBase extends androidx.databinding.i_2 {

    /**
     * Assigned in the static block, not at its declaration, so it is not a compile-time constant
     * and other classes read the field instead of a copied 0.
     */
    public static final int INIT_MARKER;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    public final StoreLogoBinding headerBinding;

    public final ImageView firstIconView;

    public final ImageView secondIconView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    static {
        INIT_MARKER = 0;
    }

    public ContentCardBindingBase(Object bindingComponent, View root
            , ConstraintLayout topLayout, ConstraintLayout bottomLayout, StoreLogoBinding headerBinding
            , ImageView firstIconView, ImageView secondIconView, TextView firstTextView
            , TextView secondTextView, TextView thirdTextView, TextView fourthTextView
            , TextView fifthTextView, TextView sixthTextView) {
        // Nothing checks the views for null, so a null argument stays null in its final field.
        super(0, root, bindingComponent);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.headerBinding = headerBinding;
        this.firstIconView = firstIconView;
        this.secondIconView = secondIconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

    /** The flash-sales badge of the banner; set by the layout's binding. */
    public View seltaRiaBadge;

    /** The subtext line under the title (the countdown and collection times). */
    public TextView getTvSubtext() {
        return fourthTextView;
    }

    /** The second order's logo, shown when the banner stands for several orders. */
    public ImageView getIvStoreLogo2() {
        return secondIconView;
    }

    public static ContentCardBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The generic result is inferred from the return type, so the binding made for
        // alert_banner_content must be this class or a subclass, or the call fails with a cast
        // error.
        return DataBindingUtil.inflate(inflater, R.layout.alert_banner_content, parent,
                attachToParent);
    }
}
