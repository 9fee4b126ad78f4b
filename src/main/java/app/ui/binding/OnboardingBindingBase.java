/*
 * Holds the views of the about pager layout: a tab layout, a ViewPager2, back, got-it and next
 * buttons and a skip icon, each set once by the constructor. The binding is inflated from
 * activity_manufacturer_about.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

public abstract class OnboardingBindingBase extends androidx.databinding.i_2 {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

   public final AppCompatButton backButton;

    public final AppCompatButton gotItButton;

    public final AppCompatButton nextButton;

    public final AppCompatImageView skipIcon;

    static {
        INIT_MARKER = 0;
    }

    public OnboardingBindingBase(Object bindingComponent, View root
            , TabLayout tabLayout, ViewPager2 viewPager, AppCompatButton backButton
            , AppCompatButton gotItButton, AppCompatButton nextButton
            , AppCompatImageView skipIcon) {
        super(0, root, bindingComponent);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.gotItButton = gotItButton;
        this.nextButton = nextButton;
        this.skipIcon = skipIcon;
    }

    /** The pager under its layout id, aboutViewPager. */
    public ViewPager2 getAboutViewPager() {
        return viewPager;
    }

    public static OnboardingBindingBase inflate(LayoutInflater inflater) {
        // No parent and false are passed, so the view is returned unattached and the root's layout
        // attributes are not resolved against a parent; the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_manufacturer_about, null, false);
    }
}
