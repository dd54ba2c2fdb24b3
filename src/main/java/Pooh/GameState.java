package Pooh;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * Global client state: the main canvas, the screen size, the keys of this tick, the open menus
 * and the message box.
 */
public final class GameState {

    /** Game keys: 0 to 9 are the digit keys (2/4/6/8 also the arrows, 5 also fire). */
    public static final int KEY_SOFT_LEFT = 10;
    public static final int KEY_SOFT_RIGHT = 11;
    public static final int KEY_STAR = 12;
    public static final int KEY_POUND = 13;

    public static MainCanvas mainScreen;
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    /**
     * The soft key bar's height; viewHeight is the screen height less this.
     */
    public static int softkeyHeight = 20;
    /** The height above the soft key bar. */
    public static int viewHeight;
    /** Ticks of the game loop. */
    public static int tick;
    /** The pointer: where it is, pressed or released during this tick, held down (dragging). */
    public static int pointerX;
    public static int pointerY;
    public static boolean pressed;
    public static boolean released;
    public static boolean dragging;
    /**
     * Where the pointer went down; dragOffsetX and dragOffsetY measure from here.
     */
    static int pressX;
    static int pressY;
    /** 0: the player's own session. */
    public static int role;
    public static int playMode;
    public static int currentTrack;
    /** The map runs its tutorial when first shown. */
    public static boolean tutorialMode = true;
    public static Tutorial tutorial;
    /** The events queued on this screen. */
    public static Vector queue = new Vector();
    public static PanelRenderer panelRenderer = new PanelRenderer();
    /** The window over the screen. */
    static BaseScreen window;
    public static Font font = new Font(javax.microedition.lcdui.Font.STYLE_PLAIN, javax.microedition.lcdui.Font.SIZE_MEDIUM, 0xffffff);
    /** The game keys pressed during this tick. */
    public static boolean[] keyPressed = new boolean[14];
    /** The code of the key pressed during this tick, or 0. */
    static int keyCode;
    public static int currentPlace;
    /** Goes back to the menu under the top one. */
    public static MenuItem backItem = new MenuItem("Tr\u1edf v\u1ec1", new BackAction());
    /** The open menus (PopupMenu), the top one last. */
    static Vector menus = new Vector();
    static String message;

    public static void showMenu(String title, Vector items) {
        PopupMenu.open(title, items, 0);
    }

    public static void closeMenu() {
        // Drops every open menu, not just the top one.
        menus.removeAllElements();
    }

    /** Shows a window over the screen until it is closed. */
    public static void show(String title, BaseScreen screen) {
        // The title is held as a menu line with no action.
        screen.title = new MenuItem(title, null);
        window = screen;
    }

    public static boolean pointerIn(int x, int y, int w, int h) {
        // Half-open box: the left and top edges count, x + w and y + h do not. For example, with x
        // 10 and w 20, pointerX 10 to 29 is inside.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** How far the pointer moved back since it was pressed: what it drags into view. */
    public static int dragOffsetX() {
        // Pressed at 100 and now at 70 gives 30, so the content moves 30 the other way.
        return pressX - pointerX;
    }

    public static int dragOffsetY() {
        return pressY - pointerY;
    }

    /** Ids hidden this way need no cipher: the text is kept as it is. */
    public static String encode(String s, int k) {
        return s;
    }

    /** Seconds of the clock. */
    public static int currentTime() {
        // Whole seconds since the epoch, so two calls in the same second return the same value.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static void refresh() {
        mainScreen.repaint();
    }

    public static void resetGraphics(Graphics g) {
        // Undoes any translate a layer left behind, then opens the clip to the whole screen, so
        // the next layer draws in screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** The soft key bar. */
    public static void drawOverlay(Graphics g) {
        g.setColor(0x202848);
        g.fillRect(0, viewHeight, screenWidth, softkeyHeight);
    }

    /** Shows the text in the message box until a key is pressed. */
    public static void show(String text) {
        // The message box takes every key until it closes; MainCanvas.tick clears it on any game
        // key.
        message = text;
    }

    static boolean anyKey() {
        // True if any game key is pressed this tick; a pointer tap alone does not count.
        for (int i = 0; i < keyPressed.length; i++) {
            if (keyPressed[i]) {
                return true;
            }
        }
        return false;
    }

    static void drawMessage(Graphics g) {
        // The box leaves 10 pixels on each side of the screen, and the text 4 more inside it.
        int w = screenWidth - 20;
        Vector lines = new Vector();
        String rest = message;
        // Splits the text greedily into the longest pieces that fit.
        while (rest.length() > 0) {
            int n = rest.length();
            // Stopping at n = 1 means a character wider than the box still takes a line of its
            // own, so the loop always moves on.
            while (n > 1 && font.measure(rest.substring(0, n)) > w - 8) {
                n--;
            }
            lines.addElement(rest.substring(0, n));
            rest = rest.substring(n);
        }
        // One font height per line plus 4 pixels above and below; three lines at a height of 16
        // give 56.
        int h = lines.size() * font.getHeight() + 8;
        int y = (screenHeight - h) / 2;
        g.setColor(0x604020);
        g.fillRect(10, y, w, h);
        g.setColor(0xffd040);
        g.drawRect(10, y, w, h);
        for (int i = 0; i < lines.size(); i++) {
            font.draw(g, (String) lines.elementAt(i), 14, y + 4 + i * font.getHeight(), 0);
        }
    }
}
