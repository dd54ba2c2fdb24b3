/*
 * Builds a menu for the ToggleTimer11 repeat loop. Its shared running flag decides whether the
 * first entry starts the loop or stops it, and the shared back entry follows.
 */
package Pooh;

import java.util.Vector;

final class ToggleMenu8 implements Action {

    public final void execute() {
        Vector entries = new Vector();
        // The loop's own static flag is read each time, so the menu always offers the opposite of
        // the current state.
        if (!ToggleTimer11.running) {
            entries.addElement(new MenuItem("Bật", new ToggleTimer11(true)));
        } else {
            entries.addElement(new MenuItem("Tắt", new ToggleTimer11(false)));
        }
        entries.addElement(GameState.backItem);
        GameState.showMenu(gamevn24h.titles[0], entries);
    }
}
