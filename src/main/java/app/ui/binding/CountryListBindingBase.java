/*
 * Offers four ways to build the country list binding; each only passes 0, the root view and the
 * binding component to the superclass, and none stores a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.TagContainerView;

public abstract class CountryListBindingBase extends androidx.databinding.i_2 {

    /**
     * Takes the root first and the component second, the reverse of the other three;
     * CountryListBindingImpl calls this one with a null component.
     */
    public CountryListBindingBase(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public CountryListBindingBase(Object bindingComponent, View root
            , CardView cardView, TagContainerView tagsView, ImageView iconView, TextView titleView
            , TextView subtitleView, TextView detailView, LinearLayout valueLayout, TextView valueView
            , ImageView valueIconView, TextView labelView, TextView extraView) {
        super(0, root, bindingComponent);
    }

    public CountryListBindingBase(Object bindingComponent, View root
            , TextView firstTextView, TextView secondTextView) {
        super(0, root, bindingComponent);
    }

    public CountryListBindingBase(Object bindingComponent, View root
            , ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
    }

}
