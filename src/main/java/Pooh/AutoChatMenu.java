package Pooh;

import java.util.Vector;

final class AutoChatMenu implements Action {

    public final void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem(GameText.labels[0], new InputTextScreen()));
        // The entry reflects the running state when the menu opens, so it must be reopened to show
        // a change.
        if (!AutoChatTimer.running) {
            menuItems.addElement(new MenuItem(GameText.labels[1], new AutoChatTimer(true)));
        } else {
            menuItems.addElement(new MenuItem(GameText.labels[2], new AutoChatTimer(false)));
        }
        menuItems.addElement(GameState.backItem);
        GameState.showMenu(GameText.labels[4], menuItems);
    }
}
