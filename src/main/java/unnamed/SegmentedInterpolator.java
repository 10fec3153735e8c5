package unnamed;

import android.animation.TimeInterpolator;

public final class SegmentedInterpolator implements TimeInterpolator {

    public int[] durations;
    public int segmentCount, totalDuration;

    @Override
    public final float getInterpolation(float input) {
        // With durations {100, 200} and input 0.5, value is 150. The loop ends at p = 1 with value
        // 50, giving 1/2 + 50/300 ≈ 0.667.
        int value = (int) (input * totalDuration + 0.5F);
        int p;
        // Find the segment containing the current time; value ends as the offset within it.
        for (p = 0; p < segmentCount && value >= durations[p]; value -= durations[p++]);

        return (((float) p) / ((float) segmentCount)) + ((p < segmentCount) ? (value / ((float) totalDuration)) : 0);
    }


}
