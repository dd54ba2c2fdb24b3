package Pooh;

/**
 * Turns predictive typing in the game's text boxes on or off.
 */
final class InputModeAction implements Action {

    /**
     * Shared by all instances; each execute flips it, whatever mode was given.
     */
    static boolean predictive;

    /** The VIP menu's entry is mode 0, which switches. */
    InputModeAction(int mode) {
    }

    public final void execute() {
        predictive = !predictive;
        GameState.show(predictive ? "Ki\u1ec3u g\u00f5: T9" : "Ki\u1ec3u g\u00f5: th\u01b0\u1eddng");
    }
}
