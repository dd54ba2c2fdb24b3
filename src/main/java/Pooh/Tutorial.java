package Pooh;

/**
 * The map's tutorial, run when the map is first shown or from its settings: its hints one after
 * another in the message box. While it runs it is modal and the map takes no input.
 */
public final class Tutorial extends Thread {

    public static boolean modal;
    private static final String[] HINTS = {
        "Ph\u00edm 2/4/6/8 ch\u1ecdn m\u1ed9t n\u01a1i tr\u00ean b\u1ea3n \u0111\u1ed3",
        "Ph\u00edm 5 \u0111\u01b0a b\u1ea1n t\u1edbi n\u01a1i \u0111\u00e3 ch\u1ecdn",
        "Ph\u00edm tr\u00e1i m\u1edf menu"};
    /** The hint shown last; the tutorial goes on from there. */
    private static int step;

    public static void reset() {
        step = 0;
    }

    public void run() {
        // Set first so the map ignores keys from the first hint on.
        modal = true;
        // step moves on only after a hint's box is closed, so a hint that was never closed is
        // shown again on the next run.
        for (; step < HINTS.length; step++) {
            GameState.show(HINTS[step]);
            // Waits for a key to close the box, checking every 50 ms.
            while (GameState.message != null) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                }
            }
        }
        // After the last hint the tutorial clears its state and gives the map its soft menu back.
        modal = false;
        GameState.tutorialMode = false;
        GameState.tutorial = null;
        MapScreen.getInstance().softMenu = MapScreen.getInstance().menu;
    }
}
