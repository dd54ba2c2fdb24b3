package Pooh;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the game's icons by id, from the icon sheet set up last (16 pixels a frame); loads the
 * images by id (/img/ID.png) and the sprite data of /sprites.dat: a short frame count, each
 * frame's source x, y, width, height (shorts), sheet (byte N, /img/(1000 + N).png) and anchor x
 * (short); then a short template count, each template's id, kind (0 an object, 1 a sign), outfit,
 * use, link and sprite ids (shorts), and its parts: a byte count, the frame ids (shorts), the x and
 * the y offsets (bytes).
 */
public final class Draw {

    private static final int ICON = 16;
    private static SpriteSheet icons;
    private static Hashtable images = new Hashtable();
    public static FrameInfo[] frameInfos;
    private static Vector templates = new Vector();

    static {
        try {
            // Read once when the class loads. Any failure here stops the class from loading, so
            // every later use of Draw fails.
            DataInputStream in = new DataInputStream(Draw.class.getResourceAsStream("/sprites.dat"));
            frameInfos = new FrameInfo[in.readShort()];
            for (int i = 0; i < frameInfos.length; i++) {
                FrameInfo f = frameInfos[i] = new FrameInfo();
                f.srcX = in.readShort();
                f.srcY = in.readShort();
                f.width = in.readShort();
                f.height = in.readShort();
                // Sheet byte N loads /img/(1000 + N).png, e.g. 3 gives /img/1003.png.
                f.frame = in.readByte();
                f.anchorX = in.readShort();
            }
            for (int n = in.readShort(); n > 0; n--) {
                short id = in.readShort();
                // Any kind byte other than 0 makes a sign.
                Template t = in.readByte() == 0 ? new ObjectRenderer() : new SignPost();
                t.id = id;
                t.outfitId = in.readShort();
                t.use = in.readShort();
                t.linkId = in.readShort();
                // Signs carry no sprite or parts in the file, so nothing more is read for them.
                if (t instanceof ObjectRenderer) {
                    ObjectRenderer o = (ObjectRenderer) t;
                    o.spriteId = in.readShort();
                    int parts = in.readByte();
                    o.imageIds = new short[parts];
                    o.offsetX = new byte[parts];
                    o.offsetY = new byte[parts];
                    // All frame ids come first, then all x offsets, then all y offsets.
                    for (int i = 0; i < parts; i++) {
                        o.imageIds[i] = in.readShort();
                    }
                    in.readFully(o.offsetX);
                    in.readFully(o.offsetY);
                }
                // File order is kept, and findTemplate's fallback depends on it.
                templates.addElement(t);
            }
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** Sets up the icon sheet of the given id. */
    public static void setup(short id) {
        // Frames are 16 by 16 pixels.
        icons = SpriteSheet.create("icons" + id, ICON, ICON);
    }

    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        if (icons == null) {
            // A draw before any setup uses sheet 839.
            setup((short) 839);
        }
        // The mask reads the id unsigned, so a short id of -1 gives frame 65535.
        icons.drawFrame(id & 0xffff, x, y, 0, anchor, g);
    }

    public static ImageEntry measure(short id) {
        ImageEntry entry = new ImageEntry();
        // Only the width is set, and it is always 16 whatever the id.
        entry.width = ICON;
        return entry;
    }

    /** The image of the id; its state is -1 when there is none. */
    public static ImageEntry getImage(short id) {
        // Misses are cached too, so a missing image is tried only once.
        ImageEntry entry = (ImageEntry) images.get(Short.valueOf(id));
        if (entry == null) {
            entry = new ImageEntry();
            try {
                entry.image = Image.createImage("/img/" + id + ".png");
                entry.width = entry.image.getWidth();
                entry.height = entry.image.getHeight();
            } catch (IOException e) {
                // Only an IOException marks the entry missing; it is cached either way.
                entry.state = -1;
            }
            images.put(Short.valueOf(id), entry);
        }
        return entry;
    }

    /** Draws a frame's region of its sheet. */
    public static void drawFrame(Graphics g, int srcX, int srcY, int h, int w, int frame, int x, int y, int transform) {
        // Sheet image 1000 + frame, e.g. frame 5 uses image 1005.
        ImageEntry sheet = getImage((short) (1000 + frame));
        // A missing sheet draws nothing.
        if (sheet.state != -1) {
            g.drawRegion(sheet.image, srcX, srcY, w, h, transform, x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    /** The template of the outfit for the use, or else the first template for the use. */
    public static Template findTemplate(int outfitId, int use) {
        Template found = null;
        for (int i = 0; i < templates.size(); i++) {
            Template t = (Template) templates.elementAt(i);
            // The first template with the use is kept until an outfit match comes. Outfit matches
            // replace each other, so the last one in file order wins.
            if (t.use == use && (found == null || t.outfitId == outfitId)) {
                found = t;
            }
        }
        // null when no template has the use.
        return found;
    }

    public static Template getById(short id) {
        for (int i = 0; i < templates.size(); i++) {
            if (((Template) templates.elementAt(i)).id == id) {
                return (Template) templates.elementAt(i);
            }
        }
        // The first template with the id wins, and null means none has it.
        return null;
    }
}
