/*
 * Shows a popup with three destinations in the listed order. Each entry's action closes the menu
 * and then asks the messenger to move to its zone.
 */
package Pooh;

import java.util.Vector;

final class emgadichchuyen implements Action {

    public void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem("Khu giải trí", new emgakhugiaitri()));
        menuItems.addElement(new MenuItem("Khu nhà ở", new emgakhunhao()));
        menuItems.addElement(new MenuItem("Nông trại", new emgakhunongtrai()));
        PopupMenu.getInstance().show(menuItems, 2);
    }
}
