/*
 * Holds one shared window frame for lists. drawTitle stores the title and size, and paint draws a
 * filled box centred across the screen at the stored top, with its title in the name font.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The window a list is shown in: its title, size and top.
 */
public final class Layout {

    public static int titleHeight = 20;
    private static Layout instance;
    public int top;
    public int width;
    public int height;
    private String title;

    public static Layout get() {
        if (instance == null) {
            instance = new Layout();
        }
        return instance;
    }

    /**
     * Only records the title and size that paint uses. Nothing is drawn here.
     */
    public void drawTitle(String title, int w, int h, int mode) {
        this.title = title;
        this.width = w;
        this.height = h;
    }

    public void paint(Graphics g) {
        // Centres the box horizontally: on a 240-wide screen, a width of 200 starts at x 20. The
        // border is drawn one pixel smaller so it stays inside the fill.
        int x = (GameState.screenWidth - width) / 2;
        g.setColor(0x202848);
        g.fillRect(x, top, width, height);
        g.setColor(0xa0a0ff);
        g.drawRect(x, top, width - 1, height - 1);
        GameUI.nameText.draw(g, title, GameState.screenWidth / 2, top + 3, Graphics.TOP | Graphics.HCENTER);
    }
}
