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
    /**
     * Null when there is no target; removeItem clears it when its entry goes.
     */
    public static Player target;
    /** Sent as chat by "Chọn khu". */
    public static String mapData = "";
    public static String code;
    public static int selected;
    public static int roomState;
    public static int savedArea;
    /** The other players and objects of the world (Anchors), and the fishing ropes. */
    static Vector players = new Vector();
    public static Vector sprites = new Vector();
    public static boolean ready;
    /** The HUD's mode: 13 while the hero fishes. */
    static int mode;
    /** The item ids in the HUD's slots. */
    static int[] slots = new int[0];
    public MenuItem menuItem = new MenuItem("Menu", new HudAction(0));

    public static Hud getInstance() {
        if (instance == null) {
            instance = new Hud();
        }
        return instance;
    }

    /** Opens the utility menu, or the farm menu, after the game's own entries. */
    void openMenu(boolean utility) {
        Vector menu = new Vector();
        menu.addElement(new MenuItem("B\u1ea3n \u0111\u1ed3", new HudAction(1)));
        menu.addElement(new MenuItem("B\u1ea1n b\u00e8", new HudAction(2)));
        if (utility) {
            GameMenu.buildUtilityMenu(menu);
        } else {
            GameMenu.buildFarmMenu(menu);
        }
        // Earlier menus are dropped so the new one is the only one open.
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
        // With no target, indexOf gives -1, so this starts at the first player.
        int next = players.indexOf(target) + 1;
        target = next < players.size() ? (Player) players.elementAt(next) : null;
    }

    /** Adds a player or object to the world, in place of one with its id. */
    public static void addItem(Anchor a) {
        // Any entry findItem gives for the id is dropped first, and the target with it if it was
        // that one.
        removeItem(a.id);
        players.addElement(a);
    }

    public static void removeItem(int id) {
        Anchor a = Status.findItem(id);
        players.removeElement(a);
        if (target == a) {
            target = null;
        }
    }

    public static void setItemState(int id, byte state) {
        Status.findItem(id).type = state;
    }

    public static void clear() {
        // Leaves fishing (mode 13) or any other HUD mode.
        mode = 0;
    }

    public static void show(byte mode) {
        Hud.mode = mode;
    }

    /** The player's action on another: says its text (effect -1) or shows the effect; a kick sends the other away. */
    public void applyAction(int playerId, int targetId, short effect, String text, int itemId, byte kick) {
        // The bubble goes on the acting player, not on the target.
        applyEffect(playerId, 0, effect, text, (short) 40);
        if (kick != 0) {
            removeItem(targetId);
        }
    }

    /** A bubble over the player: the label (type -1), or else the icon of the type for the duration in ticks. */
    public void applyEffect(int playerId, int x, short bubbleType, String label, short duration) {
        // The hero is not among the world's players, so its id is checked first.
        Player p = playerId == HP.hero.id ? HP.hero : Status.findItem(playerId);
        p.bubble = label;
        p.bubbleIcon = bubbleType;
        // A text bubble always lasts 40 ticks, about 2 seconds at the loop's 50 ms sleep; an icon
        // lasts the given duration.
        p.bubbleTicks = bubbleType == -1 ? 40 : duration;
    }

    public void setSlots(int[] ids) {
        // The array is kept, not copied, and moveItem writes into it.
        slots = ids;
    }

    public void moveItem(int itemId, int slot) {
        // slot must be below the length of the last array set; before setSlots, that length is 0.
        slots[slot] = itemId;
    }

    public void setStat(byte index, int value) {
        HP.hero.stats[index] = value;
    }

    /** Goes to the target's map. */
    public static void followTarget() {
        // Needs a target; with none set this fails.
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
        // Needs a target; with none set this fails.
        Messenger.getInstance().write(Messenger.TARGET_ACTION, target.id);
    }

    /** Shows the hero's items of one kind in the item panel. */
    public void open(String title, int kind) {
        GameState.closeMenu();
        Panel.getInstance().show(title, kind);
    }
}
