/*
 * Holds one path command as a type character and its float parameters. It also turns an elliptical
 * arc, given by endpoints, radii, rotation and large-arc and sweep flags, into cubic curves on a
 * Path. addArc maps both endpoints onto a unit circle and solves for the centre. It then fixes the
 * sweep direction and emits one cubicTo per slice of at most π/4 radians, chaining each slice's
 * end into the next.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {

    public char type;
    public final float[] params;

    public PathDataNode(PathDataNode pathDataNode) {
        type = pathDataNode.type;
        params =
                ResultCallback2.copyOf(pathDataNode.params, pathDataNode.params.length);
    }

    // Appends an elliptical arc from (x0, y0) to (x1, y1) as a series of cubic curves.
    public static void addArc(
            Path path,
            float x0,
            float y0,
            float x1,
            float y1,
            float a,
            float b,
            float theta,
            boolean largeArc,
            boolean sweep) {
        // Path.cubicTo starts from the path's current point, so the caller must have left it at
        // (x0, y0); nothing here moves to the start.
        double radians = Math.toRadians(theta);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        double startX = x0;
        double startY = y0;
        double radiusX = a;
        // end points rotated into the ellipse's frame and scaled to a unit circle
        double x0p = ((startY * sin) + (startX * cos)) / radiusX;
        double radiusY = b;
        double y0p = ((startY * cos) + ((-x0) * sin)) / radiusY;
        double targetY = y1;
        double x1p = ((targetY * sin) + (x1 * cos)) / radiusX;
        double y1p = ((targetY * cos) + ((-x1) * sin)) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0d;
        double midY = (y0p + y1p) / 2.0d;
        double distSq = (dy * dy) + (dx * dx);
        // Coincident endpoints leave the path unchanged, since no centre can be solved.
        if (distSq == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // disc is 1/d² − 1/4 for unit-circle chord length d; it turns negative once d exceeds 2,
        // meaning the radii cannot reach both endpoints.
        double disc = (1.0d / distSq) - 0.25d;
        if (disc < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + distSq);
            // Radii grow by sqrt(distSq)/1.99999 and the arc is retried; e.g. distSq 9 gives a
            // scale of about 1.5, shrinking the unit-circle distance to just under 2 so the retry
            // passes.
            float scale = (float) (Math.sqrt(distSq) / 1.99999d);
            addArc(path, x0, y0, x1, y1, a * scale, scale * b, theta, largeArc, sweep);
            return;
        }
        double root = Math.sqrt(disc);
        double offsetX = root * dx;
        double offsetY = root * dy;
        double centerX;
        double centerY;
        // Of the two centres on the chord's perpendicular, largeArc == sweep takes one side and
        // unequal flags take the other.
        if (largeArc == sweep) {
            centerX = midX - offsetY;
            centerY = midY + offsetX;
        } else {
            centerX = midX + offsetY;
            centerY = midY - offsetX;
        }
        double startAngle = Math.atan2(y0p - centerY, x0p - centerX);
        double sweepAngle = Math.atan2(y1p - centerY, x1p - centerX) - startAngle;
        // If the angle's sign disagrees with the sweep flag, adding or removing a full turn
        // reverses direction, e.g. -π/2 with sweep true becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0d)) {
            if (sweepAngle > 0.0d) {
                sweepAngle -= 2 * Math.PI;
            } else {
                sweepAngle += 2 * Math.PI;
            }
        }
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double cx = (scaledCenterX * cos) - (scaledCenterY * sin);
        double cy = (scaledCenterY * cos) + (scaledCenterX * sin);
        // e.g. a sweep of π gives 4 segments of π/4 each.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0d / Math.PI));
        double cosTheta = Math.cos(radians);
        double sinTheta = Math.sin(radians);
        double cosStart = Math.cos(startAngle);
        double sinStart = Math.sin(startAngle);
        double negRadiusX = -radiusX;
        double negRxCos = negRadiusX * cosTheta;
        double rySin = radiusY * sinTheta;
        // derivX and derivY are the ellipse's tangent at the start angle, used for the first
        // control point.
        double derivX = (negRxCos * sinStart) - (rySin * cosStart);
        double negRxSin = negRadiusX * sinTheta;
        double ryCos = radiusY * cosTheta;
        double derivY = (cosStart * ryCos) + (sinStart * negRxSin);
        double step = sweepAngle / segments;
        int i = 0;
        while (i < segments) {
            double angle = startAngle + step;
            double sinAngle = Math.sin(angle);
            double cosAngle = Math.cos(angle);
            double pointX = (radiusX * cosTheta * cosAngle) + cx - (rySin * sinAngle);
            double pointY = (ryCos * sinAngle) + ((radiusX * sinTheta * cosAngle) + cy);
            double endDerivX = (negRxCos * sinAngle) - (rySin * cosAngle);
            double endDerivY = (cosAngle * ryCos) + (sinAngle * negRxSin);
            double delta = angle - startAngle;
            double tan = Math.tan(delta / 2.0d);
            // alpha sets how far the control points sit along each tangent for a slice spanning
            // delta radians.
            double alpha = (Math.sqrt((tan * 3.0d * tan) + 4.0d) - 1.0d) * Math.sin(delta) / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) ((derivX * alpha) + startX), (float) ((derivY * alpha) + startY),
                    (float) (pointX - (alpha * endDerivX)),
                    (float) (pointY - (alpha * endDerivY)), (float) pointX, (float) pointY);
            i++;
            // The slice's end point, angle and tangent become the start of the next slice.
            startX = pointX;
            startY = pointY;
            startAngle = angle;
            derivY = endDerivY;
            derivX = endDerivX;
        }
    }

    /**
     * Stores the array as given, so later changes to params show in this node.
     */
    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
