package Pooh;

/**
 * The tools' timed auto step (emgahienthi.tick) reads its choice here: the mode is the first entry
 * chosen in emgahienthi2.selected (-1 for none), and the last entry turns the status refresh on.
 */
public final class AutoConfig {

    public static long lastRun;
    public static int intervalSeconds = 2;

    static {
        // Seven entries: modes 0 to 5, then the refresh switch last.
        emgahienthi2.selected = new boolean[7];
    }

    public static boolean isEnabled() {
        return emgahienthi2.isLastSelected();
    }

    public static int getMode() {
        return emgahienthi2.firstSelected();
    }

    /** Chooses the next mode; after mode 5 comes none. */
    static void nextMode() {
        // From mode 5 next is 6, which no mode entry matches, so none is chosen and getMode gives
        // -1. From -1 it is 0.
        int next = getMode() + 1;
        // The last entry is left alone, so cycling modes never touches the refresh switch.
        for (int i = 0; i < emgahienthi2.selected.length - 1; i++) {
            emgahienthi2.selected[i] = i == next;
        }
    }

    static void toggle() {
        boolean[] selected = emgahienthi2.selected;
        selected[selected.length - 1] = !selected[selected.length - 1];
    }
}
