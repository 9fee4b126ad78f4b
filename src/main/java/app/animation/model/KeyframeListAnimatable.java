/*
 * Wraps a keyframe list as an Animatable. It builds a FloatAnimation when the first keyframe is
 * static and a KeyframeAnimation otherwise.
 */
package app.animation.model;

import anim.Animation;
import anim.FloatAnimation;
import anim.KeyframeAnimation;
import app.animation.Keyframe;

import java.util.ArrayList;
import java.util.List;

public final class KeyframeListAnimatable implements Animatable {

    public final List keyframes;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public KeyframeListAnimatable(ArrayList keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public final Animation createAnimation() {
        // Only the first keyframe decides the animation type. The list must hold at least one
        // keyframe, or get(0) throws IndexOutOfBoundsException.
        if (((Keyframe) keyframes.get(0)).isStatic()) {
            return new FloatAnimation(1, keyframes);
        }
        return new KeyframeAnimation(keyframes);
    }

    @Override
    public final List getKeyframes() {
        return keyframes;
    }

    @Override
    public final boolean isSingleKeyframe() {
        // True only for exactly one keyframe that is static. Two keyframes, a single keyframe that
        // is not static, or an empty list all give false, and size() is checked first so an empty
        // list never reaches get(0).
        if (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic()) {
            return true;
        } else {
            return false;
        }
    }
}
