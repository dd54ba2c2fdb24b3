package Pooh;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * A friend in a list: id, icons, name, status and the badges of the items the friend shows.
 * flags is ONLINE while the friend is in the world.
 */
public final class FriendEntry extends Anchor {

    static final int ONLINE = 1;
    public int flags;
    public Vector badges;
    public int friendId;
    public short iconId;
    public short secondIconId = -1;
    public short thirdIconId = -1;
    public String status;

    public void addBadge(ItemRef r) {
        // badges must already be set, since nothing here creates it.
        badges.addElement(r);
    }

    /** Draws the badges left to right, and a dot first while the friend is online. */
    public void drawBadges(Graphics g, int x, int y, boolean b) {
        // The dot sits left of x, and the badges start at x.
        if ((flags & ONLINE) != 0) {
            g.setColor(0x40ff40);
            g.fillArc(x - 8, y - 6, 5, 5, 0, 360);
        }
        for (int i = 0; i < badges.size(); i++) {
            // Badges are 10 pixels apart, so the third is at x + 20.
            Draw.draw(g, ((ItemRef) badges.elementAt(i)).id, x + i * 10, y, Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    public void reset() {
        flags = 0;
        // Back to offline, and id goes back to the friend's own id.
        id = friendId;
    }

    public void refresh() {
        // This only sets ONLINE and reset clears it, so reset then refresh gives who is in the
        // world now.
        for (int i = 0; i < Hud.players.size(); i++) {
            if (((Player) Hud.players.elementAt(i)).id == friendId) {
                flags |= ONLINE;
            }
        }
    }
}
