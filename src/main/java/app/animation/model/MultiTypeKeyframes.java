/*
 * Holds keyframes tagged with an int type, and createAnimation uses that type to pick which
 * animation class to build. The list-only constructor fixes the type at 1. Before use, it rewrites
 * in place every keyframe whose start and end values have different lengths, resampling both onto
 * the merged, sorted, duplicate-free set of their values so the two arrays line up.
 */
package app.animation.model;

import anim.Animation;
import anim.ColorAnimation;
import anim.FloatAnimation;
import anim.PointAnimation;
import anim.ShapeAnimation;
import anim.TextAnimation;
import app.animation.Keyframe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyframes.BaseKeyframeAnimation;
import model.KeyframeData;

public final class MultiTypeKeyframes extends BaseKeyframeAnimation {
    /**
     * Read only by the switch in createAnimation; 0 to 5 each pick a class, and any other value,
     * negatives included, gives a PointAnimation.
     */
    public final int type;

    public MultiTypeKeyframes(int type, List keyframes) {
        super(5, keyframes);
        this.type = type;
    }

    @Override
    public final Animation createAnimation() {
        // type selects which animation is built from the keyframes
        switch (type) {
            case 0:
                return new TextAnimation((List) keyframes);
            case 1:
                // Types 1, 3 and 4 all build a FloatAnimation and differ only in the first
                // argument: 0, 1 and 2 respectively.
                return new FloatAnimation(0, (List) keyframes);
            case 2:
                return new ColorAnimation((List) keyframes);
            case 3:
                return new FloatAnimation(1, (List) keyframes);
            case 4:
                return new FloatAnimation(2, (List) keyframes);
            case 5:
                return new ShapeAnimation((List) keyframes);
            default:
                return new PointAnimation((List) keyframes);
        }
    }

    /**
     * The type is always 1 here, so createAnimation returns FloatAnimation(0, keyframes). The list
     * passed in is changed through set, so the caller sees the rewritten keyframes.
     */
    public MultiTypeKeyframes(ArrayList keyframes) {
        super(5, keyframes);
        this.type = 1;

        for(int i = 0; i < keyframes.size(); i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            KeyframeData start = (KeyframeData) keyframe.startValue;
            KeyframeData end = (KeyframeData) keyframe.endValue;
            // A keyframe whose start or end is null, or whose two arrays are the same length, is
            // written back unchanged by the set below.
            if (start != null && end != null && start.values.length != end.values.length) {
                // merge both value arrays, sorted and without duplicates
                float[] frames = new float[start.values.length + end.values.length];
                System.arraycopy(start.values, 0, frames, 0, start.values.length);
                System.arraycopy(end.values, 0, frames, start.values.length, end.values.length);
                Arrays.sort(frames);

                int uniqueIndex = 0;
                // Starting with NaN keeps the first sorted value, because NaN compares unequal to
                // every float, even another NaN.
                float last = Float.NaN;
                // Moves each value that differs from its predecessor to the front. For example,
                // {0, 0.5, 1} and {0, 1} join and sort to {0, 0, 0.5, 1, 1}, which leaves {0, 0.5,
                // 1} at the front with uniqueIndex at 3.
                for(int j = 0; j < frames.length; j++) {
                    if(frames[j] != last) {
                        frames[uniqueIndex] = frames[j];
                        uniqueIndex++;
                        last = frames[j];
                    }
                }

                // Drops the tail past the unique prefix, so both resample calls get only the
                // distinct sorted values.
                frames = Arrays.copyOfRange(frames, 0, uniqueIndex);
                KeyframeData resampleStart = start.resample(frames);
                KeyframeData resampleEnd = end.resample(frames);
                // The new keyframe is built from the two resampled values alone, so the original
                // keyframe object is replaced, not modified.
                keyframe = new Keyframe(resampleStart, resampleEnd);
            }
            keyframes.set(i, keyframe);
        }
    }
}
