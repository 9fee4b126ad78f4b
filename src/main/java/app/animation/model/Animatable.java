/*
 * Contract for a keyframed value that can build its animation, hand back its keyframe list and
 * report whether it holds a single keyframe.
 */
package app.animation.model;

import anim.Animation;

import java.util.List;

public interface Animatable {

    Animation createAnimation();

    List getKeyframes();

    boolean isSingleKeyframe();
}
