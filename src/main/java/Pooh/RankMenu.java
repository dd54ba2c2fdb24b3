package Pooh;

import java.util.Vector;

final class RankMenu implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem("Top Câu Cá", new emgatopcauca()));
        menuItems.addElement(new MenuItem("Top Cao Thủ", new emgatopcaothu()));
        // Popup listing the two ranking actions.
        PopupMenu.getInstance().show(menuItems, 0);
    }
}
