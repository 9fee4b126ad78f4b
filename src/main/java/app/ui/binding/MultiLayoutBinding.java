package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.customview.GenericErrorView;

/**
 * One class serves several layouts, and the constructor used fixes layoutId. Constructors set 5,
 * 1, 0, 3, 4, 7 and 8, and the FrameLayout one takes any value. Field types differ per layout, so
 * check layoutId before casting a field.
 */
public final class MultiLayoutBinding implements m5.a_2 {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View fifthView;

    @NonNull
    public final View fourthView;

    /**
     * Typed Object because layout 1 stores a HeaderBinding3 here, not a view.
     */
    @NonNull
    public final Object secondView;

    @NonNull
    public final View sixthView;

    /**
     * Typed Object because layouts 0 and 1 store an ActionRowBinding here, not a view.
     */
    @NonNull
    public final Object thirdView;

    // selects which of the bound layouts this instance holds
    public final int layoutId;

    public MultiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout secondView,
            @NonNull ImageView sixthView, @NonNull TextView fourthView, @NonNull ConstraintLayout thirdView,
            @NonNull TextView fifthView) {
        this.layoutId = 5;
        this.rootView = rootView;
        this.secondView = secondView;
        this.sixthView = sixthView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
    }

    public MultiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding3 secondView,
            @NonNull GenericErrorView fourthView, @NonNull RecyclerView fifthView,
            @NonNull SwipeRefreshLayout sixthView, @NonNull ActionRowBinding thirdView) {
        this.layoutId = 1;
        this.rootView = rootView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.thirdView = thirdView;
    }

    public MultiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button secondView,
            @NonNull TextView fourthView, @NonNull EditText sixthView, @NonNull ActionRowBinding thirdView,
            @NonNull TextView fifthView) {
        this.layoutId = 0;
        this.rootView = rootView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
    }

    /**
     * The caller picks layoutId. getRoot() then fails its ConstraintLayout cast for 0, 1, 3, 4 and
     * 5. Value 2 needs a CardView root, and 7 needs secondView to be a RelativeLayout. Value 6 and
     * other values return the FrameLayout root.
     */
    public MultiLayoutBinding(@NonNull FrameLayout rootView, @NonNull View secondView, @NonNull View sixthView,
            @NonNull View thirdView, @NonNull TextView fourthView, @NonNull TextView fifthView, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.secondView = secondView;
        this.sixthView = sixthView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public MultiLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView secondView,
            @NonNull ImageView sixthView, @NonNull TextView fourthView, @NonNull TextView fifthView,
            @NonNull FrameLayout thirdView) {
        this.layoutId = 8;
        this.rootView = rootView;
        this.secondView = secondView;
        this.sixthView = sixthView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.thirdView = thirdView;
    }

    /**
     * In this layout getRoot() returns secondView, the RelativeLayout, not rootView.
     */
    public MultiLayoutBinding(@NonNull RelativeLayout secondView, @NonNull ConstraintLayout rootView,
            @NonNull ImageView sixthView, @NonNull TextView fourthView, @NonNull TextView fifthView,
            @NonNull View thirdView) {
        this.layoutId = 7;
        this.secondView = secondView;
        this.rootView = rootView;
        this.sixthView = sixthView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.thirdView = thirdView;
    }

    public MultiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fourthView,
            @NonNull LottieAnimationView sixthView, @NonNull Guideline thirdView, @NonNull Button secondView,
            @NonNull TextView fifthView) {
        this.layoutId = 3;
        this.rootView = rootView;
        this.fourthView = fourthView;
        this.sixthView = sixthView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.fifthView = fifthView;
    }

    public MultiLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView sixthView,
            @NonNull Button secondView, @NonNull TextView fourthView, @NonNull ConstraintLayout thirdView,
            @NonNull TextView fifthView) {
        this.layoutId = 4;
        this.rootView = rootView;
        this.sixthView = sixthView;
        this.secondView = secondView;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
        this.fifthView = fifthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each case casts to the root type its constructor stored. A layoutId paired with the
        // wrong root type throws ClassCastException here.
        switch (this.layoutId) {
        case 0:
            return asConstraintLayout();
        case 1:
            return asConstraintLayout();
        case 2:
            return (CardView) rootView;
        case 3:
            return asConstraintLayout();
        case 4:
            return asConstraintLayout();
        case 5:
            return asConstraintLayout();
        case 6:
            return asFrameLayout();
        case 7:
            return (RelativeLayout) secondView;
        default:
            return asFrameLayout();
        }
    }

    /**
     * The tap target of the store address section (layout 7): its directions button, held in rootView.
     */
    @NonNull
    public final View getVendorStoreIcon() {
        return rootView;
    }

    /**
     * The layout's main button where it has one (layouts 0, 3 and 4 keep it in secondView, the add
     * voucher form (FrameLayout root) in sixthView); null for the other layouts.
     */
    public final View getFirstView() {
        if (sixthView instanceof Button) {
            return sixthView;
        }
        return secondView instanceof Button ? (View) secondView : null;
    }

    /**
     * Works only where rootView is a ConstraintLayout: layouts 0, 1, 3, 4, 5 and 7.
     */
    @NonNull
    public final ConstraintLayout asConstraintLayout() {
        return (ConstraintLayout) rootView;
    }

    /**
     * Works only after the FrameLayout constructors; for any other layout the cast throws.
     */
    @NonNull
    public final FrameLayout asFrameLayout() {
        return (FrameLayout) rootView;
    }
}
