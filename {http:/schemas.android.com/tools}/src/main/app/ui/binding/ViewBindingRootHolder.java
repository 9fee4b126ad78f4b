package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root group and three child views for several layouts, told apart by viewType.
 */
public final class ViewBindingRootHolder implements m5.a_2 {

    // Selects which layout this holder was created for.
    public final int viewType;

    public final ViewGroup rootGroup;

    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * viewType is not checked here. NpsRatingBinding2 passes 6 with a ConstraintLayout root.
     */
    public ViewBindingRootHolder(ViewGroup rootGroup, View firstView, View secondView, View thirdView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Every case, including default, casts rootGroup to ConstraintLayout, so a CardView or
     * LinearLayout root throws ClassCastException.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootGroup;
            case 1:
                return (ConstraintLayout) rootGroup;
            case 2:
                return (ConstraintLayout) rootGroup;
            case 3:
                return (ConstraintLayout) rootGroup;
            case 6:
                return (ConstraintLayout) rootGroup;
            case 7:
                return (ConstraintLayout) rootGroup;
            case 8:
                return (ConstraintLayout) rootGroup;
            default:
                return (ConstraintLayout) rootGroup;
        }
    }

    @Override
    public final View getRoot() {
        // Only viewType 4 and 5 return rootGroup as a CardView or LinearLayout. Every other value,
        // including unknown ones, goes through getConstraintLayout and needs a ConstraintLayout
        // root.
        switch (viewType) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return getConstraintLayout();
            case 4:
                return (androidx.cardview.widget.CardView) rootGroup;
            case 5:
                return (android.widget.LinearLayout) rootGroup;
            case 6:
                return getConstraintLayout();
            case 7:
                return getConstraintLayout();
            case 8:
                return getConstraintLayout();
            default:
                return getConstraintLayout();
        }
    }
}
