package Pooh;

/**
 * The screen shown and the number dialog.
 */
public final class GameUI {

    /**
     * MainCanvas updates and paints this every tick without a null check, so it must be set before
     * the loop runs.
     */
    public static BaseCanvas currentScreen;
    /** 0: keys drive the lists. */
    public static int mode;
    public static int headerHeight = 4;
    /**
     * Copied from softkeyHeight when the class loads; a later change there is not seen here.
     */
    public static int footerHeight = GameState.softkeyHeight;
    public static Font nameText = new Font(javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_MEDIUM, 0xffd040);
    public static Font textFont = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_SMALL, 0xc0c0c0);
    public static Highlight highlight = new Highlight();
    public static ListPanel listPanel = new ListPanel();
    public static MenuDialog menu = new MenuDialog();
    public static MenuDialog previousMenu;

    /** Drops the events queued on the screen. */
    public static void clearPending() {
        GameState.queue.removeAllElements();
    }

    /** Closes the menus and the friend list. */
    public static void closeScreen() {
        GameState.closeMenu();
        // Only the friend list is closed here; any other screen stays as it is.
        if (currentScreen == FriendList.instance) {
            FriendList.instance.handleAction(1, 0);
        }
    }
}
