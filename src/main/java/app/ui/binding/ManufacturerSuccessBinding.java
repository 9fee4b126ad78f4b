package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The manufacturer purchase success screen (layout purchase_success_manufacturer_view): the
 * confetti box animation between two guidelines, the parcel image (whole, and split in a top and a
 * bottom half), the texts and the browse button.
 */
public final class ManufacturerSuccessBinding implements m5.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Guideline bottomAnimation;

    @NonNull
    public final AppCompatButton btnBrowseParcels;

    @NonNull
    public final ImageView fullImage;

    /** The box around the parcel image, which pops in when the screen opens. */
    @NonNull
    public final ConstraintLayout image;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout splitImage;

    @NonNull
    public final Guideline topAnimation;

    @NonNull
    public final ImageView tophalfImage;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    public ManufacturerSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull Guideline bottomAnimation,
            @NonNull AppCompatButton btnBrowseParcels, @NonNull ImageView fullImage,
            @NonNull ConstraintLayout image, @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout splitImage, @NonNull Guideline topAnimation,
            @NonNull ImageView tophalfImage, @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.bottomAnimation = bottomAnimation;
        this.btnBrowseParcels = btnBrowseParcels;
        this.fullImage = fullImage;
        this.image = image;
        this.rootLayout = rootLayout;
        this.splitImage = splitImage;
        this.topAnimation = topAnimation;
        this.tophalfImage = tophalfImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /** The parcel box that scales in when the screen opens. */
    @NonNull
    public final ConstraintLayout getContentView() {
        return image;
    }

    /** The whole parcel image, squashed and sprung back after the box has landed. */
    @NonNull
    public final ImageView getImageView() {
        return fullImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
