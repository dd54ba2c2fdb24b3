package Pooh;

/**
 * A place on the map: its tile, icon and name.
 */
public final class Item {

    /**
     * x and y give the place's tile, not pixels.
     */
    public int x;
    public int y;
    public short icon;
    public int bobFrame;
    public String label;
}
