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

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }
}
