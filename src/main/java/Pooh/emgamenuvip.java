package Pooh;

import java.util.Vector;

/**
 * Top-level popup. Entries appear in the order they are added.
 */
final class emgamenuvip implements Action {

    public void execute() {
        Vector items = new Vector();
        // Passes this so the map actions can keep a reference to this menu.
        items.addElement(new MenuItem("Chọn map", new emgamap(this, -1)));
        items.addElement(new MenuItem("Auto hành động", new emgahanhdong()));
        items.addElement(new MenuItem("Auto cảm xúc", new EmotionMenu()));
        // Inserts one or two friend entries plus a ranking entry, so the positions of the entries
        // after it vary.
        emgandchat.addFriendItems(items);
        items.addElement(new MenuItem("Di Chuyển", new emgadichchuyen()));
        items.addElement(new MenuItem("Kiểu gõ", new InputModeAction(0)));
        items.addElement(new MenuItem("Xem thông tin", new emgaxemthongtin()));
        PopupMenu.getInstance().show(items, 0);
    }
}
