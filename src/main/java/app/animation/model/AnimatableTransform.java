/*
 * Groups the keyframed values of one transform: anchor point, position, scale, rotation, skew,
 * skew angle and three opacities. Each is set once in the constructor and read through a public
 * final field. Position is typed as the Animatable interface, so it may hold a
 * KeyframeListAnimatable or a SplitDimensionAnimatable that animates x and y separately.
 */
package app.animation.model;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;

public final class AnimatableTransform implements ContentModel {

    public final KeyframeListAnimatable anchorPoint;
    public final Animatable position;
    public final MultiTypeKeyframes scale;
    public final ScalarKeyframes rotation;
    public final MultiTypeKeyframes skew;
    public final ScalarKeyframes skewAngle;
    public final ScalarKeyframes opacity;

    public final ScalarKeyframes startOpacity;
    public final ScalarKeyframes endOpacity;

    /**
     * Stores each argument as given, with no null checks, so a null here stays null in the
     * matching field.
     */
    public AnimatableTransform(KeyframeListAnimatable anchorPoint, Animatable position, MultiTypeKeyframes scale, ScalarKeyframes rotation, MultiTypeKeyframes skew, ScalarKeyframes skewAngle, ScalarKeyframes opacity, ScalarKeyframes startOpacity, ScalarKeyframes endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return null;
    }
}
