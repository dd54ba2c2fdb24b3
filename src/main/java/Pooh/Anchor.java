package Pooh;

/**
 * A player or object of the world as the server lists it.
 */
public class Anchor extends Player {

    /** Its state: 2 and 13 fish. */
    public int type;
    public int originX;
    public int originY;
    public byte layer;
    public byte healthPercent;
    public short spriteWidth;
    public short spriteHeight;

    public void setName(String name) {
        this.name = name;
    }

    /** Adds a part of its look; the first names its outfit. */
    public void addPart(Part p) {
        // Only the first part added, while position is still empty, sets outfitId; later parts
        // leave it as it is.
        if (position.isEmpty()) {
            outfitId = p.id;
        }
        position.addElement(p);
    }
}
