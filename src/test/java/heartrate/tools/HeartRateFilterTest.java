package heartrate.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** HeartRateFilter on a P-QRS-T model of four leads at 72 beats per minute, 500 samples/s. */
public class HeartRateFilterTest {
    /** P, Q, R, S, T: centre and width in seconds after the beat starts, amplitude in samples. */
    private static final double[][] WAVES = {{0.10, 0.025, 100}, {0.21, 0.010, -100}, {0.23, 0.010, 1200},
            {0.25, 0.010, -200}, {0.45, 0.040, 300}};

    @Test
    public void reportsEveryBeatAt72BeatsPerMinute() {
        HeartRateFilter filter = new HeartRateFilter();
        double beat = 500 * 60.0 / 72;
        int beats = 0;
        for (int i = 0; i < 500 * 6; i++) {
            short v = model((i % beat) / 500);
            int[] result = filter.process(new short[][]{{v}, {v}, {(short) (v / 2)}, {v}});
            // the first interval is measured from wherever the detector first fired
            if (result != null && i > 1000) {
                beats++;
                assertEquals(72, result[1]);
                assertTrue(Math.abs(result[0] - 833) <= 2);
            }
        }
        assertEquals(4, beats);
    }

    private static short model(double t) {
        double value = 0;
        for (double[] w : WAVES) {
            double d = (t - w[0]) / w[1];
            value += w[2] * Math.exp(-d * d / 2);
        }
        return (short) Math.round(value);
    }
}
