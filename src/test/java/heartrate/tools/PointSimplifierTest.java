/*
 * Runs PointSimplifier between the first and last of five points and checks that points near that
 * line get index -1 while the farthest keeps its own.
 */
package heartrate.tools;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PointSimplifierTest {

    @Test
    public void dropsPointsNearTheLineAndKeepsTheFarthest() {
        List<Point2> points = new ArrayList<>();
        // Point 2 rises to 5 above the line y = 0, while points 1 and 3 stay within 0.5 of it.
        float[] ys = {0f, 0.5f, 5f, 0.2f, 0f};
        for (int i = 0; i < ys.length; i++) {
            points.add(new Point2(i, ys[i], i));
        }
        new PointSimplifier(points).simplify(points.get(0), points.get(4));
        assertEquals(-1, points.get(1).getIndex());
        assertEquals(2, points.get(2).getIndex());
        assertEquals(-1, points.get(3).getIndex());
    }
}
