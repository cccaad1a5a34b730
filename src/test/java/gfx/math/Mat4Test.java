/*
 * Checks the order of translate then scale: the expected (4, 5) means (1, 1) is scaled to (2, 2)
 * first, then shifted by (2, 3).
 */
package gfx.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mat4Test {

    @Test
    public void translateThenScaleMapsAPointAffinely() {
        Mat4 m = Mat4.identity();
        m.translate(2, 3, 0);
        m.scale(2, 2, 1);

        Vec2 p = new Vec2(1, 1);
        m.transform(p);

        assertEquals(new Vec2(4, 5), p);
    }
}
