/*
 * Returns play to the world: back switches the engine to its WORLD screen, through one shared,
 * lazily created instance.
 */
package Pooh;

/**
 * Goes back to the world.
 */
public final class Navigator {

    private static Navigator instance;

    public static Navigator get() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public void back() {
        GameEngine.switchTo(GameEngine.WORLD);
    }
}
