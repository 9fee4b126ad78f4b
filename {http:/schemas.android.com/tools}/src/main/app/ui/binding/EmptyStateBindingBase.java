package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps the animation, root layout and button that a subclass passes in. The fields are final and
 * set only by the constructor.
 */
public abstract class EmptyStateBindingBase extends androidx.databinding.i_2 {

    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final Button button;

    public EmptyStateBindingBase(Object bindingComponent, View root
            , LottieAnimationView animationView, ConstraintLayout rootLayout, Button button) {
        super(0, root, bindingComponent);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.button = button;
    }

}
