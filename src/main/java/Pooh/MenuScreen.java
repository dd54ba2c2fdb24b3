package Pooh;

import java.util.Vector;

/**
 * Icon menu entry, and the icon grid that shows such entries.
 */
public final class MenuScreen extends MenuItem {

    public MenuScreen(String imageName, String label, Action action) {
        super(label, action);
        this.icon = ImageLoader.load(imageName);
    }

    /**
     * Opens the entries as an untitled icon grid.
     */
    public static void show(Vector items) {
        PopupMenu.open(null, items, PopupMenu.GRID);
    }
}
