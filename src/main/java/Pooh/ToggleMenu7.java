package Pooh;

import java.util.Vector;

final class ToggleMenu7 implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Vector menuItems = new Vector();
        // Offers Bật to start ToggleTimer7 while it is idle, otherwise Tắt to stop it, followed by
        // the back item.
        if (!ToggleTimer7.running) {
            menuItems.addElement(new MenuItem("Bật", new ToggleTimer7(true)));
        } else {
            menuItems.addElement(new MenuItem("Tắt", new ToggleTimer7(false)));
        }
        menuItems.addElement(GameState.backItem);
        GameState.showMenu(GameText.toggleLabels[0], menuItems);
    }
}
