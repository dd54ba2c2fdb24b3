package Pooh;

import java.util.Vector;

/**
 * Menu action that either opens a popup listing the map entries or moves the hero to one of them.
 */
final class emgamap implements Action {

    /** Which map entry this action jumps to, or -1 to open the map selection popup. */
    private int mapId;
    /** Menu that created this action; handed on to the map entries. */
    private static emgamenuvip menu;

    /**
     * Creates an action for a map jump.
     *
     * @param menu the menu that owns this action
     * @param mapId target map entry or -1 to open a map list
     */
    emgamap(emgamenuvip menu, int mapId) {
        emgamap.menu = menu;
        this.mapId = mapId;
    }

    /**
     * Executes the action. Either teleports the player to a specific map or
     * opens a submenu listing available maps.
     */
    public final void execute() {
        switch (mapId) {
            case -1:
                // Create menu of map options
                Vector vector = new Vector();

                vector.addElement(new MenuItem("Khu Mặt Trời", new emgamap(menu, 18)));
                vector.addElement(new MenuItem("Khu Quay Số", new emgamap(menu, 0)));
                vector.addElement(new MenuItem("Trên Khu Quay Số", new emgamap(menu, 1)));
                vector.addElement(new MenuItem("Khu Ăn Xin 1", new emgamap(menu, 2)));
                vector.addElement(new MenuItem("Khu Cưới", new emgamap(menu, 3)));
                vector.addElement(new MenuItem("Khu Ăn Xin 2", new emgamap(menu, 4)));
                vector.addElement(new MenuItem("Khu English", new emgamap(menu, 5)));
                vector.addElement(new MenuItem("Khu Pet", new emgamap(menu, 6)));
                vector.addElement(new MenuItem("Khu Hồ Nước", new emgamap(menu, 7)));
                vector.addElement(new MenuItem("Khu Giải Trí", new emgamap(menu, 8)));
                vector.addElement(new MenuItem("Game", new emgamap(menu, 9)));
                vector.addElement(new MenuItem("Khu Bến Xe", new emgamap(menu, 10)));
                vector.addElement(new MenuItem("Khu Cao Cấp", new emgamap(menu, 11)));
                vector.addElement(new MenuItem("Khu Sinh Thái", new emgamap(menu, 12)));
                vector.addElement(new MenuItem("Khu Cá Rô", new emgamap(menu, 13)));
                vector.addElement(new MenuItem("Khu Cá Lóc", new emgamap(menu, 14)));
                vector.addElement(new MenuItem("Khu Cá Mâp", new emgamap(menu, 15)));
                vector.addElement(new MenuItem("Khu Ngoại Ô", new emgamap(menu, 16)));
                vector.addElement(new MenuItem("Nhà Tù", new emgamap(menu, 17)));
                PopupMenu.getInstance().show(vector, 2);
                break;
            case 0:
                // Hero coordinates are written before goTo runs. Every jump passes -1 as the
                // second goTo argument.
                HP.hero.x = 168;
                HP.hero.y = 24;
                MapSwitcher.getInstance().goTo(1, -1);
                break;
            case 1:
                HP.hero.x = 168;
                HP.hero.y = 144;
                MapSwitcher.getInstance().goTo(2, -1);
                break;
            case 2:
                HP.hero.x = 192;
                HP.hero.y = 144;
                MapSwitcher.getInstance().goTo(3, -1);
                break;
            case 3:
                HP.hero.x = 336;
                HP.hero.y = 120;
                MapSwitcher.getInstance().goTo(4, -1);
                break;
            case 4:
                HP.hero.x = 336;
                HP.hero.y = 144;
                MapSwitcher.getInstance().goTo(5, -1);
                break;
            case 5:
                HP.hero.x = 180;
                HP.hero.y = 48;
                MapSwitcher.getInstance().goTo(6, -1);
                break;
            case 6:
                HP.hero.x = 336;
                HP.hero.y = 48;
                MapSwitcher.getInstance().goTo(7, -1);
                break;
            case 7:
                HP.hero.x = 240;
                HP.hero.y = 48;
                MapSwitcher.getInstance().goTo(8, -1);
                break;
            case 8:
                HP.hero.x = 72;
                HP.hero.y = 72;
                MapSwitcher.getInstance().goTo(9, -1);
                break;
            case 9:
                HP.hero.x = 312;
                HP.hero.y = 216;
                MapSwitcher.getInstance().goTo(10, -1);
                break;
            case 10:
                HP.hero.x = 324;
                HP.hero.y = 143;
                MapSwitcher.getInstance().goTo(11, -1);
                break;
            case 11:
                HP.hero.x = 376;
                HP.hero.y = 116;
                MapSwitcher.getInstance().goTo(12, -1);
                break;
            case 12:
                HP.hero.x = 300;
                HP.hero.y = 65;
                MapSwitcher.getInstance().goTo(13, -1);
                break;
            case 13:
                HP.hero.x = 442;
                HP.hero.y = 61;
                MapSwitcher.getInstance().goTo(14, -1);
                break;
            case 14:
                HP.hero.x = 41;
                HP.hero.y = 113;
                MapSwitcher.getInstance().goTo(15, -1);
                break;
            case 15:
                HP.hero.x = 324;
                HP.hero.y = 117;
                MapSwitcher.getInstance().goTo(16, -1);
                break;
            case 16:
                HP.hero.x = 365;
                HP.hero.y = 96;
                MapSwitcher.getInstance().goTo(17, -1);
                break;
            case 17:
                HP.hero.x = 111;
                HP.hero.y = 204;
                MapSwitcher.getInstance().goTo(18, -1);
                break;
            case 18:
                HP.hero.x = 312;
                HP.hero.y = 120;
                MapSwitcher.getInstance().goTo(0, -1);
                break;
            default:
                break;
        }
    }
}
