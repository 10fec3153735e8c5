/*
 * Plays an AnimationDrawable by animating its "currentIndex" property with an ObjectAnimator, from
 * the first frame to the last or the other way round. The constructor copies each frame's duration
 * into a SegmentedInterpolator in playback order, sums them, and uses that sum as the animator's
 * duration and the interpolator as its timing. The cancel, reverse and start methods pass straight
 * to the animator, and isOneShot returns the flag given to the constructor.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimation extends ResourceColors {

    public final boolean oneShot;
    public final ObjectAnimator animator;

    public FrameAnimation(AnimationDrawable drawable, boolean reverse, boolean oneShot) {
        int count = drawable.getNumberOfFrames();
        // With 4 frames and reverse set, the index runs from 3 down to 0; without it, from 0 up to
        // 3.
        int firstIndex = reverse ? count - 1 : 0;
        int lastIndex = reverse ? 0 : count - 1;
        SegmentedInterpolator interpolator = new SegmentedInterpolator();

        interpolator.segmentCount = count;
        if (interpolator.durations == null || interpolator.durations.length < count) {
            interpolator.durations = new int[count];
        }

        int totalDuration = 0;

        for (int index = 0; index < count; ++index) {
            // In reverse, slot 0 gets the last frame's duration, so durations follow playback
            // order; for example, 3 frames store the durations of frames 2, 1, 0.
            int frameIndex = reverse ? count - index - 1 : index;
            int duration = drawable.getDuration(frameIndex);

            interpolator.durations[index] = duration;
            totalDuration += duration;
        }
        interpolator.totalDuration = totalDuration;

        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", firstIndex, lastIndex);
        // Starting another ObjectAnimator on the same drawable and property cancels this one.
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);
        this.oneShot = oneShot;
        this.animator = animator;
    }

    @Override
    public final void cancel() {
        this.animator.cancel();
    }

    @Override
    public final boolean isOneShot() {
        return oneShot;
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }
}
