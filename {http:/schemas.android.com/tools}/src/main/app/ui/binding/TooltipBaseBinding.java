package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for the tooltip binding. The constructor takes the close button, then the background
 * layout, then the root layout. TooltipBinding passes array slots 5, 1 and 0 in that order.
 */
public abstract class TooltipBaseBinding extends androidx.databinding.i_2 {

    public static final int defaultId = 0;

    //region --> BINDING CLASS FIELDS
    @NonNull public final ConstraintLayout cstTooltipsRoot;

    @NonNull public final ImageView imgClose;

    @NonNull public final ConstraintLayout mnuTooltipBackgroundLayout;
    //endregion



    public TooltipBaseBinding(@Nullable final Object bindingComponent,
                                    @NonNull final View root,
                                    @NonNull final ImageView imgClose,
                                    @NonNull final ConstraintLayout mnuTooltipBackgroundLayout,
                                    @NonNull final ConstraintLayout cstTooltipsRoot) {
        super(0, root, bindingComponent);

        this.imgClose = imgClose;
        this.mnuTooltipBackgroundLayout = mnuTooltipBackgroundLayout;
        this.cstTooltipsRoot = cstTooltipsRoot;
    }
}
