package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * The scroll bar beside the list.
 */
public final class Scrollbar {

    private static Scrollbar instance;
    private int content;
    private int view;
    private int position;

    public static Scrollbar get() {
        if (instance == null) {
            instance = new Scrollbar();
        }
        return instance;
    }

    /**
     * The content and view heights are in the same units; the bar scales one onto the other.
     */
    public void setRange(int content, int view) {
        this.content = content;
        this.view = view;
    }

    /**
     * Only the vertical position is kept; x is not used.
     */
    public void setPosition(int y, int x) {
        position = y;
    }

    /** Draws the bar in list coordinates, when the content is taller than the view. */
    public void draw(Graphics g, int x) {
        // The check also keeps content above zero, so the divisions below never divide by zero.
        if (content > view) {
            g.setColor(0xa0a0ff);
            // Thumb top and height are the view scaled by view/content: content 200, view 100,
            // position 50 gives top 25 and height 50.
            g.fillRect(x, position * view / content, 3, view * view / content);
        }
    }
}
