package Pooh;

import java.util.Random;

/**
 * Integer maths of the game.
 */
public final class MathUtil {

    private static Random random = new Random();

    /** A number from 0 to n - 1. */
    public static int random(int n) {
        return random.nextInt(n);
    }

    /** One of the two, at random. */
    public static int randomBetween(int a, int b) {
        return random(2) == 0 ? a : b;
    }

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }

    /** Angles are in degrees, counter-clockwise from the x axis, y up. */
    public static int normalizeAngle(int a) {
        // Java's % keeps the sign of the left operand, so 360 is added before the second %. For
        // example, -90 gives 270 and 450 gives 90.
        return (a % 360 + 360) % 360;
    }

    /** Scaled by 1024. */
    public static int cos(int a) {
        // The result is rounded, so cos(0) is 1024 and cos(60) is 512.
        return (int) Math.round(Math.cos(Math.toRadians(a)) * 1024);
    }

    public static int sin(int a) {
        return (int) Math.round(Math.sin(Math.toRadians(a)) * 1024);
    }

    public static int angleTo(int dx, int dy) {
        // atan2 takes y first, and the result is brought into 0..359, so angleTo(0, -1) is 270.
        return normalizeAngle((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // The squares are summed as doubles, so large differences do not overflow int. The root is
        // truncated, not rounded.
        return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
    }
}
