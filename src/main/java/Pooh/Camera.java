package Pooh;

/**
 * Where the view is: the world or farm position at the left of the screen.
 */
public final class Camera {

    private static Camera instance;
    /**
     * Set on each world paint to the hero's x less half the screen width.
     */
    public int x;

    public static Camera getInstance() {
        if (instance == null) {
            instance = new Camera();
        }
        return instance;
    }
}
