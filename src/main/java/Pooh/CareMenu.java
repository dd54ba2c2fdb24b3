package Pooh;

import java.util.Vector;

final class CareMenu implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem("Chăm sóc", new CareAction()));
        menuItems.addElement(new MenuItem("Nhà bếp", new emganhabep()));
        // The money count is read once when the menu opens and does not update while it is shown.
        menuItems.addElement(new LabelItem(
                new StringBuffer().append(Text.moneyLabel).append("(").append(Inventory.main.count).append(")").toString()));
        PopupMenu.getInstance().show(menuItems, 0);
    }
}
