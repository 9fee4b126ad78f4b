package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds an image and two text views under a ConstraintLayout root. layoutId is stored as given,
 * and getRoot() ignores it.
 */
public final class CardInfoBinding implements m5.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardNumberView;

    @NonNull
    public final TextView cardTypeView;

    public final int layoutId;

    public CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardNumberView,
            @NonNull TextView cardTypeView, int layoutId) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.cardNumberView = cardNumberView;
        this.cardTypeView = cardTypeView;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
