package Pooh;

import java.util.Vector;

final class ToggleMenu4 implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Vector menuItems = new Vector();
        // Offers Bật to start ToggleTimer8 while it is idle, otherwise Tắt to stop it, followed by
        // the back item.
        if (!ToggleTimer8.running) {
            menuItems.addElement(new MenuItem("Bật", new ToggleTimer8(true)));
        } else {
            menuItems.addElement(new MenuItem("Tắt", new ToggleTimer8(false)));
        }
        menuItems.addElement(GameState.backItem);
        GameState.showMenu(GameText.toggleLabels[0], menuItems);
    }
}
