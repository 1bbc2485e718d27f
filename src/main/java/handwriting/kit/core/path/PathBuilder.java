package handwriting.kit.core.path;

import android.graphics.Path;

/**
 * Builds a stroke's path through its points (x, y pairs); DEFAULT has none.
 */
public class PathBuilder {

    public static final PathBuilder DEFAULT = new PathBuilder(new float[0]);

    private final float[] points;

    public PathBuilder(float[] points) {
        this.points = points;
    }

    public Path buildPath() {
        Path path = new Path();
        for (int i = 0; i + 1 < points.length; i += 2) {
            if (i == 0) {
                path.moveTo(points[0], points[1]);
            } else {
                path.lineTo(points[i], points[i + 1]);
            }
        }
        return path;
    }
}
