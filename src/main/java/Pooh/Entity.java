package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * A thing that moves about the farm, which is Status.mapColumns by Status.mapRows cells of 24
 * pixels.
 */
public class Entity {

    /** Sprite.TRANS_MIRROR: the sprite faces left. */
    public static final int mirrorTransform = 2;
    public int state;
    public int imageId;
    public byte transform;
    public byte action;
    public int id;
    public int step;
    public int dx;
    public int dy;
    public int speedFactor;
    public int animTick;
    public short frameHeight;
    public int x;
    public int y;
    public int startX;
    public int startY;

    public void setMotion(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /** Draws the shadow under the feet. */
    public void paint(Graphics g) {
        g.setColor(0x303020);
        // Positions are scaled by Scale.factor, and the 16 by 6 ellipse is centred on the feet.
        g.fillArc(x * Scale.factor - 8, y * Scale.factor - 3, 16, 6, 0, 360);
    }

    public void updateState() {
    }

    /** Whether moving from the start point by (dx, dy) would leave the farm. */
    public boolean isBlocked(int dx, int dy) {
        // Measured from the start point, not the current position.
        return !inside(startX + dx, startY + dy);
    }

    /** Whether one step by this.dx and this.dy stays on the farm. */
    public boolean canMove(int dx, int dy) {
        return inside(x + this.dx, y + this.dy);
    }

    private static boolean inside(int x, int y) {
        // Cells are 24 pixels, so with 10 columns x runs from 0 to 239.
        return x >= 0 && y >= 0 && x < Status.mapColumns * 24 && y < Status.mapRows * 24;
    }
}
