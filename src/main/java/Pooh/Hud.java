package Pooh;

import java.util.Vector;

/**
 * The world's HUD: the players besides the hero, the target, the "Menu" soft key and the requests
 * the tools send about the hero and the target.
 */
public final class Hud {

    /** The zone of the farm (the one emgakhunongtrai moves to). */
    static final int FARM = 10;
    private static Hud instance;
    public static Player target;
    /** Sent as chat by "Chọn khu". */
    public static String mapData = "";
    public static String code;
    public static int selected;
    public static int roomState;
    public static int savedArea;
    /** The other players in the world. */
    static Vector players = new Vector();
    public MenuItem menuItem = new MenuItem("Menu", () -> openMenu(Status.area != FARM));

    public static Hud getInstance() {
        if (instance == null) {
            instance = new Hud();
        }
        return instance;
    }

    /** Opens the utility menu, or the farm menu, after the game's own entries. */
    void openMenu(boolean utility) {
        Vector menu = new Vector();
        menu.addElement(new MenuItem("B\u1ea3n \u0111\u1ed3", () -> GameEngine.switchTo(GameEngine.MAP)));
        menu.addElement(new MenuItem("B\u1ea1n b\u00e8", () -> showList()));
        if (utility) {
            GameMenu.buildUtilityMenu(menu);
        } else {
            GameMenu.buildFarmMenu(menu);
        }
        GameState.closeMenu();
        PopupMenu.getInstance().show(menu, 0);
    }

    /** Closes the HUD's menus. */
    public void hide() {
        GameState.closeMenu();
    }

    /** Shows the friend list. */
    public void showList() {
        GameState.closeMenu();
        FriendList.getInstance().showFriendList(false);
    }

    public void showSettings() {
        Vector settings = new Vector();
        settings.addElement(new MenuItem(speed.label, new speed()));
        settings.addElement(new MenuItem("Ki\u1ec3u g\u00f5", new InputModeAction(0)));
        settings.addElement(new MenuItem("H\u01b0\u1edbng d\u1eabn", 7));
        PopupMenu.getInstance().show(settings, 0);
    }

    /** Makes the next player in the world the target, or none after the last. */
    static void nextTarget() {
        int next = players.indexOf(target) + 1;
        target = next < players.size() ? (Player) players.elementAt(next) : null;
    }

    /** Goes to the target's map. */
    public static void followTarget() {
        MapSwitcher.getInstance().goTo(target.mapId, -1);
    }

    public static void performAction(byte action) {
        Messenger.getInstance().write(Messenger.ACTION, action);
    }

    /** Sends an emotion. */
    public static void pulse(int command) {
        Messenger.getInstance().write(Messenger.EMOTION, (byte) command);
    }

    public void actOnTarget() {
        Messenger.getInstance().write(Messenger.TARGET_ACTION, target.id);
    }

    /** Shows the hero's items of one kind in the item panel. */
    public void open(String title, int kind) {
        GameState.closeMenu();
        Panel.getInstance().show(title, kind);
    }
}
