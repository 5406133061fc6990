package heartrate.tools;

/**
 * 心率计算: finds R waves in the filtered leads, one sample at a time, and reports the heart
 * rate at each beat.
 * Each sample's slope (the summed absolute change of the leads) is integrated over 40 ms; a beat
 * is the moment this rises above 40% of its recent peak, at least 250 ms after the previous beat.
 */
public class HeartRateFilter {
    private static final int SAMPLE_RATE = 500;
    private static final int WINDOW = SAMPLE_RATE * 40 / 1000;
    private static final int REFRACTORY = SAMPLE_RATE * 250 / 1000;

    private short[] previous;
    private final float[] window = new float[WINDOW];
    private int windowIndex;
    private float windowSum;
    private float peakLevel;
    private long sampleIndex;
    private long lastBeat = -1;
    private boolean above;

    /**
     * @param sample one sample of each lead, sample[lead][0]
     * @return null, or at a beat {RR interval in ms, heart rate in bpm}
     */
    public int[] process(short[][] sample) {
        float slope = 0;
        if (previous == null) {
            previous = new short[sample.length];
        } else {
            for (int i = 0; i < sample.length; i++) {
                slope += Math.abs(sample[i][0] - previous[i]);
            }
        }
        for (int i = 0; i < sample.length; i++) {
            previous[i] = sample[i][0];
        }
        windowSum += slope - window[windowIndex];
        window[windowIndex] = slope;
        windowIndex = (windowIndex + 1) % WINDOW;

        // 峰值缓慢衰减 (half in about 2.8 s), so the threshold follows the signal's size
        peakLevel = Math.max(windowSum, peakLevel * 0.99975f);
        int[] result = null;
        boolean nowAbove = windowSum > 0.4f * peakLevel && windowSum > 0;
        if (nowAbove && !above && (lastBeat < 0 || sampleIndex - lastBeat >= REFRACTORY)) {
            if (lastBeat >= 0) {
                int rr = (int) (sampleIndex - lastBeat);
                int bpm = Math.round(60f * SAMPLE_RATE / rr);
                result = new int[]{rr * 1000 / SAMPLE_RATE, bpm};
            }
            lastBeat = sampleIndex;
        }
        above = nowAbove;
        sampleIndex++;
        return result;
    }
}
