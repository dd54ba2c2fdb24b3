package Pooh;

import java.util.Vector;

final class EmotionMenu implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new ImageMenuItem("a1", "", new ToggleMenu1()));
        menuItems.addElement(new ImageMenuItem("a2", "", new ToggleMenu2()));
        menuItems.addElement(new ImageMenuItem("a3", "", new ToggleMenu3()));
        menuItems.addElement(new ImageMenuItem("a4", "", new ToggleMenu4()));
        menuItems.addElement(new ImageMenuItem("a5", "", new ToggleMenu5()));
        menuItems.addElement(new ImageMenuItem("a6", "", new ToggleMenu6()));
        menuItems.addElement(new ImageMenuItem("a7", "", new ToggleMenu7()));
        menuItems.addElement(new ImageMenuItem("a8", "", new ToggleMenu8()));
        menuItems.addElement(new ImageMenuItem("a9", "", new ToggleMenu9()));
        menuItems.addElement(new ImageMenuItem("a10", "", new ToggleMenu10()));
        menuItems.addElement(new ImageMenuItem("a11", "", new ToggleMenu11()));
        menuItems.addElement(new ImageMenuItem("a12", "", new ToggleMenu12()));
        MenuScreen.show(menuItems);
    }
}
