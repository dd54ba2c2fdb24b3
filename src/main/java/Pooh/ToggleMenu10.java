package Pooh;

import java.util.Vector;

final class ToggleMenu10 implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Vector menuItems = new Vector();
        // Offers Bật to start ToggleTimer3 while it is idle, otherwise Tắt to stop it, followed by
        // the back item.
        if (!ToggleTimer3.running) {
            menuItems.addElement(new MenuItem("Bật", new ToggleTimer3(true)));
        } else {
            menuItems.addElement(new MenuItem("Tắt", new ToggleTimer3(false)));
        }
        menuItems.addElement(GameState.backItem);
        GameState.showMenu(GameText.toggleLabels[0], menuItems);
    }
}
