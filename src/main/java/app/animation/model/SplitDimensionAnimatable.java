/*
 * Animates a position from separate x and y keyframe lists. It builds a PathAnimation from each
 * axis and joins them into one SplitPathAnimation.
 */
package app.animation.model;

import anim.Animation;
import anim.PathAnimation;
import anim.SplitPathAnimation;

import java.util.List;

public final class SplitDimensionAnimatable implements Animatable {

    public final ScalarKeyframes xDimension;
    public final ScalarKeyframes yDimension;

    public SplitDimensionAnimatable(ScalarKeyframes xDimension, ScalarKeyframes yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final Animation createAnimation() {
        // The casts hold because ScalarKeyframes.createAnimation always returns a PathAnimation.
        return new SplitPathAnimation((PathAnimation) xDimension.createAnimation(), (PathAnimation) yDimension.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        // Two axes have no single shared keyframe list, so every call throws rather than returning
        // one axis.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isSingleKeyframe() {
        // Counts as a single keyframe only when both axes do; if either axis animates, the result
        // is false.
        return xDimension.isSingleKeyframe() && yDimension.isSingleKeyframe();
    }
}
