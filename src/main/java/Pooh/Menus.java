package Pooh;

import java.util.Vector;

/**
 * Tidies a built menu.
 */
public final class Menus {

    /**
     * Drops the entries, from index start on, whose label an earlier entry already has, so an
     * entry that the game and the tools both add is listed once.
     */
    public static void arrange(Vector menu, int start) {
        // Index 0 has nothing before it, so checking starts at 1. After a removal, i steps back to
        // test the entry that moved into that slot.
        for (int i = Math.max(start, 1); i < menu.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (((MenuItem) menu.elementAt(j)).label.equals(((MenuItem) menu.elementAt(i)).label)) {
                    menu.removeElementAt(i--);
                    break;
                }
            }
        }
    }
}
