package Pooh;

import java.util.Vector;

final class RankMenu implements Action {

    // =====================================================================
    // Action implementation
    // =====================================================================
    public void execute() {
        Vector menuItems;
        (menuItems = new Vector()).addElement(new MenuItem("Top Câu Cá", new FishRankAction()));
        menuItems.addElement(new MenuItem("Top Cao Thủ", new FighterRankAction()));
        // Popup listing the two ranking actions.
        PopupMenu.getInstance().show(menuItems, 0);
    }
}
