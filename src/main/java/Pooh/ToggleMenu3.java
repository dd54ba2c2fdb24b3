package Pooh;

import java.util.Vector;

final class ToggleMenu3 implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Vector menuItems = new Vector();
        // Offers Bật to start ToggleTimer5 while it is idle, otherwise Tắt to stop it, followed by
        // the back item.
        if (!ToggleTimer5.running) {
            menuItems.addElement(new MenuItem("Bật", new ToggleTimer5(true)));
        } else {
            menuItems.addElement(new MenuItem("Tắt", new ToggleTimer5(false)));
        }
        menuItems.addElement(GameState.backItem);
        GameState.showMenu(GameText.toggleLabels[0], menuItems);
    }
}
