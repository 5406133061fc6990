package heartrate.tools;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The native real-time filter (libEcgHeartRateLibrary, stubs/native). Run in the Robolectric
 * sandbox like the recording tests: a JVM can load the library into one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
public class EcgFilterToolsTest {

    @Test
    public void the50HzFilterTakesPowerLineHumOutOfEveryChannel() {
        EcgFilterTools tools = new EcgFilterTools();
        tools.initFilter();
        tools.setFilter50HzOn();
        int n = 1500;
        short[] data = new short[2 * n];
        for (int i = 0; i < n; i++) {
            double hum = 500 * Math.sin(2 * Math.PI * 50 * i / 500);
            data[2 * i] = (short) Math.round(hum + wave(i));
            data[2 * i + 1] = (short) Math.round(hum);
        }
        tools.filterRealTime(data, n, 2);
        double ecg = 0, humOnly = 0;
        for (int i = 500; i < n; i++) {
            ecg += Math.pow(data[2 * i] - wave(i), 2);
            humOnly += Math.pow(data[2 * i + 1], 2);
        }
        // the hum alone has an rms of 354
        assertTrue(Math.sqrt(ecg / (n - 500)) < 10);
        assertTrue(Math.sqrt(humOnly / (n - 500)) < 10);
    }

    private static double wave(int i) {
        return 300 * Math.sin(2 * Math.PI * 5 * i / 500);
    }
}
