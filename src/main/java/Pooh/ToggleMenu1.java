package Pooh;

import java.util.Vector;

final class ToggleMenu1 implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Vector menuItems = new Vector();
        // Offers Bật to start ToggleTimer4 while it is idle, otherwise Tắt to stop it, followed by
        // the back item.
        if (!ToggleTimer4.running) {
            menuItems.addElement(new MenuItem("Bật", new ToggleTimer4(true)));
        } else {
            menuItems.addElement(new MenuItem("Tắt", new ToggleTimer4(false)));
        }
        menuItems.addElement(GameState.backItem);
        GameState.showMenu(GameText.toggleLabels[0], menuItems);
    }
}
