package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * What an item is: its name and kind.
 */
public final class ItemDef {

    public String name;
    public int type;

    /** Draws the item's icon, a square in the colour of its kind, centred on the point. */
    public void draw(Graphics g, int x, int y) {
        // Each kind adds 0x302010 to the base, so kind 1 gives 0x707070.
        g.setColor(0x405060 + type * 0x302010);
        // 12 by 12, reaching 6 pixels on each side of the point.
        g.fillRect(x - 6, y - 6, 12, 12);
    }
}
