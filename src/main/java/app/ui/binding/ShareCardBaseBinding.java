package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

/**
 * Base binding that exposes only the card image and the root layout.
 */
public abstract class ShareCardBaseBinding extends i_2 {
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public ShareCardBaseBinding(Object component, View rootView, ImageView image, ConstraintLayout rootLayout) {
        super(0, rootView, component);
        this.image = image;
        this.rootLayout = rootLayout;
    }

    /** The card image, which fades in and zooms before the second scene. */
    public final ImageView getFadeInView() {
        return image;
    }

    /** The bag picture (the same view as image). */
    public final ImageView getBagImage() {
        return image;
    }
}
