package Pooh;

import java.util.Vector;

final class emgatienich implements Action {

    /** Shows the list of utility options. */
    public void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem("Chọn khu", new AreaSelectAction()));
        // The speed label is read when the menu is built, so it reflects state at open time.
        items.addElement(new MenuItem(speed.label, new speed()));
        items.addElement(new MenuItem("Phòng game", new emgaphonggameduathu(1)));
        items.addElement(new MenuItem("Đua thú", new emgaphonggameduathu(2)));
        items.addElement(new MenuItem("Sân bay", new emgasanbay()));
        items.addElement(new MenuItem("Copy nhân vật", new CopyAction()));
        items.addElement(new MenuItem("Thức ăn", new emgathucan(4)));
        items.addElement(new MenuItem("Thức ăn" + " 2", new emgathucan(5)));
        PopupMenu.getInstance().show(items, 0);
    }
}
