package heartrate.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.IntToDoubleFunction;
import org.junit.Before;
import org.junit.Test;

/** The playback filters of EcgFilter on synthetic signals at 500 samples/s (one channel unless said). */
public class EcgFilterTest {
    private static final int RATE = 500;
    private EcgFilter filter;

    @Before
    public void setUp() {
        filter = new EcgFilter();
        filter.init();
    }

    @Test
    public void smoothingKeepsALevelAndRampsOverItsWindow() {
        short[] four = step(2000, 100, 400);
        short[] eight = step(2000, 100, 400);
        filter.smoothFilter4(four, four.length, 1);
        filter.smoothFilter8(eight, eight.length, 1);
        assertEquals(0, four[50]);
        assertEquals(400, four[1000]);
        // the 4-sample mean over frames i-2..i+1 climbs in steps of 100 across the step
        assertEquals(100, four[99]);
        assertEquals(200, four[100]);
        assertEquals(300, four[101]);
        assertEquals(400, eight[1000]);
        assertEquals(200, eight[100]);
        // a level there from the first sample (a baseline) is kept as well
        short[] level4 = step(2000, 0, 400), level8 = step(2000, 0, 400);
        filter.smoothFilter4(level4, level4.length, 1);
        filter.smoothFilter8(level8, level8.length, 1);
        assertEquals(400, level4[1000]);
        assertEquals(400, level8[1000]);
    }

    @Test
    public void smoothingRemovesAComponentThatAlternatesEverySample() {
        int n = 2500;
        IntToDoubleFunction slow = i -> 300 * Math.sin(2 * Math.PI * 2 * (i - 17.5) / RATE);
        short[] in = new short[n];
        for (int i = 0; i < n; i++) {
            in[i] = (short) Math.round(slow.applyAsDouble(i) + (i % 2 == 0 ? 200 : -200));
        }
        filter.smoothFilter4(in, n, 1);
        assertTrue(rms(in, 1, 0, 50, n - 50, slow) < 10);
    }

    @Test
    public void lowPassFilterTakesTheBaselineDriftOutOfTwoChannels() {
        int n = 2000;
        IntToDoubleFunction drift = i -> 1000 * Math.sin(2 * Math.PI * 0.3 * i / RATE);
        IntToDoubleFunction wave = i -> 400 * Math.sin(2 * Math.PI * 10 * i / RATE);
        short[] in = new short[2 * n];
        for (int i = 0; i < n; i++) {
            in[2 * i] = (short) Math.round(drift.applyAsDouble(i) + wave.applyAsDouble(i));
            in[2 * i + 1] = (short) Math.round(drift.applyAsDouble(i));
        }
        filter.lowPassFilter(in, n, 2);
        // the drift alone has an rms of 707; what is left of it is a few percent
        assertTrue(rms(in, 2, 0, 200, n - 200, wave) < 60);
        assertTrue(rms(in, 2, 1, 200, n - 200, i -> 0) < 60);
    }

    @Test
    public void highPassFilterTakesOut50HzOnceItHasSettled() {
        int n = 2500;
        IntToDoubleFunction wave = i -> 300 * Math.sin(2 * Math.PI * 5 * i / RATE);
        short[] in = new short[n];
        for (int i = 0; i < n; i++) {
            in[i] = (short) Math.round(500 * Math.sin(2 * Math.PI * 50 * i / RATE) + wave.applyAsDouble(i));
        }
        filter.highPassFilter(in, n, 1);
        // the 50 Hz part alone has an rms of 354; after about 2 s it is gone
        assertTrue(rms(in, 1, 0, 1250, n, wave) < 15);
    }

    private static short[] step(int n, int at, int level) {
        short[] out = new short[n];
        for (int i = at; i < n; i++) {
            out[i] = (short) level;
        }
        return out;
    }

    private static double rms(short[] data, int channels, int channel, int from, int to, IntToDoubleFunction expected) {
        double sum = 0;
        for (int i = from; i < to; i++) {
            double d = data[i * channels + channel] - expected.applyAsDouble(i);
            sum += d * d;
        }
        return Math.sqrt(sum / (to - from));
    }
}
