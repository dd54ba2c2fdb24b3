/*
 * Builds the start/stop menu for the emgahd1010 loop from its running flag, then adds the shared
 * back entry, under titles[1].
 */
package Pooh;

import java.util.Vector;

final class emgahd10 implements Action {

    public final void execute() {
        Vector entries = new Vector();
        // The entry offered flips with the flag, so a running loop only gets a stop entry.
        if (!emgahd1010.running) {
            entries.addElement(new MenuItem("Bật", new emgahd1010(true)));
        } else {
            entries.addElement(new MenuItem("Tắt", new emgahd1010(false)));
        }
        entries.addElement(GameState.backItem);
        GameState.showMenu(gamevn24h.titles[1], entries);
    }
}
