package app.ui.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the about page binding, which holds the page's animation.
 */
public abstract class AbstractAboutBinding extends androidx.databinding.i_2 {

    public final LottieAnimationView animationView;

    public AbstractAboutBinding(Object bindingComponent, View root, LottieAnimationView animationView) {
        super(0, root, bindingComponent);
        this.animationView = animationView;
    }
}
