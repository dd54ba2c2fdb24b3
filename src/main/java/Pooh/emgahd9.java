/*
 * Builds the start/stop menu for the emgahd99 loop from its running flag, then adds the shared
 * back entry, under titles[1].
 */
package Pooh;

import java.util.Vector;

final class emgahd9 implements Action {

    public final void execute() {
        Vector entries = new Vector();
        // The entry shown depends on the flag's value when the menu opens.
        if (!emgahd99.running) {
            entries.addElement(new MenuItem("Bật", new emgahd99(true)));
        } else {
            entries.addElement(new MenuItem("Tắt", new emgahd99(false)));
        }
        entries.addElement(GameState.backItem);
        GameState.showMenu(gamevn24h.titles[1], entries);
    }
}
