package Pooh;

/**
 * Goes back to the screen shown before the current one.
 */
public final class Navigator {

    private static Navigator instance;
    BaseCanvas previous;

    public static Navigator get() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    public void back() {
        (previous != null ? previous : GameEngine.getInstance()).onShow();
    }
}
