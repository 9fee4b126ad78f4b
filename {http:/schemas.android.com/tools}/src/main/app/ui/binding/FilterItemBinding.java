package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

/**
 * One binding type serves three filter rows. The index records which factory built it: 0 country,
 * 1 dietary, 2 gender.
 */
public final class FilterItemBinding implements m5.a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvCountry;

    public final int index;

    @NonNull
    @Override
    public View getRoot() {
        // Every index returns the same root.
        switch (index) {
            default:
                return root;
        }
    }

    @NonNull
    public static FilterItemBinding bindCountry(@NonNull final View rootView) {

        // ID: tvCountry
        final TextView tvDietary =
                (TextView)
                        qj.b_2.P(
                                rootView, R.id.tvCountry);

        // The text view is required. A missing one fails with the ID's resource name instead of
        // leaving a null field.
        if (tvDietary == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.tvCountry);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView itself is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException even after the lookup succeeds.
        return new FilterItemBinding(
                (ConstraintLayout) rootView, tvDietary, 0
        );
    }

    @NonNull
    public static FilterItemBinding bindGender(@NonNull final View rootView) {

        // ID: tvGender
        final TextView tvDietary =
                (TextView)
                        qj.b_2.P(
                                rootView, R.id.tvGender);

        if (tvDietary == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.tvGender);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FilterItemBinding(
                (ConstraintLayout) rootView, tvDietary, 2
        );
    }

    @NonNull
    public static FilterItemBinding bindDietary(@NonNull final View rootView) {

        // ID: tvDietary
        final TextView tvDietary =
                (TextView)
                        qj.b_2.P(
                                rootView, R.id.tvDietary);

        if (tvDietary == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.tvDietary);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FilterItemBinding(
                (ConstraintLayout) rootView, tvDietary, 1
        );
    }

    @NonNull
    public final ConstraintLayout getLayout() {
        return root;
    }

    /**
     * tvCountry holds the text view from whichever factory ran, not only the country one.
     */
    public FilterItemBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView tvCountry,
            final int index
    ) {
        this.index = index;
        this.root = root;
        this.tvCountry = tvCountry;
    }
}
