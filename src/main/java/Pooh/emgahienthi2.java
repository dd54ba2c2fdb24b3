/*
 * Holds a static selection: flags in which only one of the leading entries can be on at a time,
 * while the last flag is read apart from them. A static mode value is also kept here.
 */
package Pooh;

final class emgahienthi2 implements Updatable {

    static long timestamp;
    private Player player;
    private static short code;
    private int index;
    private String[] names;
    private String[] labels;
    public static boolean[] selected;
    public static int mode;

    /**
     * Returns the lowest set index among all flags but the last, or -1 when none is set.
     */
    public static int firstSelected() {
        for (int i = 0; i < selected.length - 1; i++) {
            if (selected[i]) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isLastSelected() {
        return selected[selected.length - 1];
    }

    // Toggles the chosen entry and clears all others except the last one.
    private void select(int index) {
        // Choosing entry 4 or 5 also sets mode to 5, whether that entry is being switched on or
        // off.
        if (index == 4 || index == 5) {
            mode = 5;
        }
        // With four labels and flags T,F,F,T, select(1) gives F,T,F,T, and a second select(1)
        // gives F,F,F,T.
        for (int i = 0; i < this.labels.length - 1; i++) {
            if (i == index) {
                selected[i] = !selected[i];
            } else {
                selected[i] = false;
            }
        }
    }
}
