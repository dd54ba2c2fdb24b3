package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The pointer modes' soft key bar with three commands; open while active.
 */
public final class Overlay {

    public static boolean active;

    public static void draw(Graphics g, MenuItem a, MenuItem b, MenuItem c) {
        GameState.resetGraphics(g);
        int y = GameState.screenHeight - 2;
        // c goes in the middle and b on the right. Labels are centred at 1/6, 3/6 and 5/6 of the
        // width.
        MenuItem[] items = {a, c, b};
        for (int i = 0; i < 3; i++) {
            if (items[i] != null) {
                GameState.font.draw(g, items[i].label, GameState.screenWidth * (2 * i + 1) / 6, y, Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }
}
