/*
 * Abstract base that holds the views of a rating prompt: title, body and skip texts, an image, a
 * rating view, the ten TextView labels txtLabel1 to txtLabel10, and the ConstraintLayouts, frame
 * and linear layout around them. A subclass finds these views and passes them to the one
 * constructor. The constructor stores each view in a final field and passes the root view and
 * optional binding component to the superclass. Nothing in this class reads the views after
 * storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.npsratingview.NpsRatingView;

public abstract class NpsRatingBinding extends androidx.databinding.i_2 {

    //region --> BINDING CLASS FIELDS
    @NonNull public final ConstraintLayout cstBottom;

    @NonNull public final ConstraintLayout cstBottomEnd;

    @NonNull public final ConstraintLayout cstBottomStart;

    @NonNull public final ConstraintLayout cstTop;

    @NonNull public final FrameLayout flRatingFrame;

    @NonNull public final ImageView imgLottie1;

    @NonNull public final LinearLayout llNpsOptions;

    @NonNull public final NpsRatingView npsRatingView;

    @NonNull public final TextView txtBodyText;

    /**
     * Unlike txtLabel1 to txtLabel10, this is a ConstraintLayout, so code that handles the labels
     * as TextViews has to treat it separately.
     */
    @NonNull public final ConstraintLayout txtLabel0;

    @NonNull public final TextView txtLabel1;

    @NonNull public final TextView txtLabel10;

    @NonNull public final TextView txtLabel2;

    @NonNull public final TextView txtLabel3;

    @NonNull public final TextView txtLabel4;

    @NonNull public final TextView txtLabel5;

    @NonNull public final TextView txtLabel6;

    @NonNull public final TextView txtLabel7;

    @NonNull public final TextView txtLabel8;

    @NonNull public final TextView txtLabel9;

    @NonNull public final TextView txtSkipText;

    @NonNull public final TextView txtTitleText;
    //endregion



    public NpsRatingBinding(@Nullable final Object bindingComponent,
                                    @NonNull final View root,
                                    @NonNull final TextView txtTitleText,
                                    @NonNull final ImageView imgLottie1,
                                    @NonNull final ConstraintLayout cstTop,
                                    @NonNull final ConstraintLayout cstBottom,
                                    @NonNull final TextView txtBodyText,
                                    @NonNull final ConstraintLayout cstBottomEnd,
                                    @NonNull final TextView txtSkipText,
                                    @NonNull final FrameLayout flRatingFrame,
                                    @NonNull final NpsRatingView npsRatingView,
                                    @NonNull final LinearLayout llNpsOptions,
                                    @NonNull final TextView txtLabel1,
                                    @NonNull final TextView txtLabel2,
                                    @NonNull final TextView txtLabel3,
                                    @NonNull final TextView txtLabel4,
                                    @NonNull final TextView txtLabel5,
                                    @NonNull final TextView txtLabel6,
                                    @NonNull final TextView txtLabel7,
                                    @NonNull final TextView txtLabel8,
                                    @NonNull final TextView txtLabel9,
                                    @NonNull final TextView txtLabel10,
                                    @NonNull final ConstraintLayout txtLabel0,
                                    @NonNull final ConstraintLayout cstBottomStart) {
        // Parameters do not follow the field list: txtTitleText comes first, txtLabel0 comes after
        // txtLabel10, and cstBottomStart comes last. Many parameters share a type, so a subclass
        // that swaps two ConstraintLayouts or two TextViews still compiles but stores views in the
        // wrong fields.
        super(0, root, bindingComponent);

        this.txtTitleText = txtTitleText;
        this.imgLottie1 = imgLottie1;
        this.cstTop = cstTop;
        this.cstBottom = cstBottom;
        this.txtBodyText = txtBodyText;
        this.cstBottomEnd = cstBottomEnd;
        this.txtSkipText = txtSkipText;
        this.flRatingFrame = flRatingFrame;
        this.npsRatingView = npsRatingView;
        this.llNpsOptions = llNpsOptions;
        // txtLabel1 to txtLabel10 are consecutive parameters. The tenth label is stored here
        // before txtLabel0, so the argument order does not match the numbers in the names.
        this.txtLabel1 = txtLabel1;
        this.txtLabel2 = txtLabel2;
        this.txtLabel3 = txtLabel3;
        this.txtLabel4 = txtLabel4;
        this.txtLabel5 = txtLabel5;
        this.txtLabel6 = txtLabel6;
        this.txtLabel7 = txtLabel7;
        this.txtLabel8 = txtLabel8;
        this.txtLabel9 = txtLabel9;
        this.txtLabel10 = txtLabel10;
        this.txtLabel0 = txtLabel0;
        this.cstBottomStart = cstBottomStart;
    }
}
