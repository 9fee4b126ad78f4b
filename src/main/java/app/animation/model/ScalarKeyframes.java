/*
 * Keyframe list whose animation is always a PathAnimation, which is what lets
 * SplitDimensionAnimatable cast each axis's animation to PathAnimation.
 */
package app.animation.model;

import anim.Animation;
import anim.PathAnimation;

import java.util.ArrayList;
import java.util.List;

import keyframes.BaseKeyframeAnimation;

public final class ScalarKeyframes extends BaseKeyframeAnimation {

    public ScalarKeyframes(ArrayList keyframes) {
        super(5, keyframes);
    }

    @Override
    public final Animation createAnimation() {
        return new PathAnimation((List) keyframes);
    }
}
