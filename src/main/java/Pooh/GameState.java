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
    public static Font font = new Font(javax.microedition.lcdui.Font.getDefaultFont());
    /** The game keys pressed during this tick. */
    public static boolean[] keyPressed = new boolean[14];
    public static int currentPlace;
    /** Goes back to the menu under the top one. */
    public static MenuItem backItem = new MenuItem("Tr\u1edf v\u1ec1", () -> {
        if (!GameState.menus.isEmpty()) {
            GameState.menus.removeElementAt(GameState.menus.size() - 1);
        }
    });
    /** The open menus (PopupMenu), the top one last. */
    static Vector menus = new Vector();
    static String message;

    public static void showMenu(String title, Vector items) {
        PopupMenu.open(title, items, 0);
    }

    public static void closeMenu() {
        menus.removeAllElements();
    }

    /** Shows the text in the message box until a key is pressed. */
    public static void show(String text) {
        message = text;
    }

    static boolean anyKey() {
        for (int i = 0; i < keyPressed.length; i++) {
            if (keyPressed[i]) {
                return true;
            }
        }
        return false;
    }

    static void drawMessage(Graphics g) {
        int w = screenWidth - 20;
        Vector lines = new Vector();
        String rest = message;
        while (rest.length() > 0) {
            int n = rest.length();
            while (n > 1 && font.getWidth(rest.substring(0, n)) > w - 8) {
                n--;
            }
            lines.addElement(rest.substring(0, n));
            rest = rest.substring(n);
        }
        int h = lines.size() * font.getHeight() + 8;
        int y = (screenHeight - h) / 2;
        g.setColor(0xfff8d0);
        g.fillRect(10, y, w, h);
        g.setColor(0x604000);
        g.drawRect(10, y, w, h);
        for (int i = 0; i < lines.size(); i++) {
            font.drawString(g, (String) lines.elementAt(i), 14, y + 4 + i * font.getHeight(), 0);
        }
    }
}
