package Pooh;

/**
 * A character in the world.
 */
public class Avatar {

    public int x;
    public int y;
    public int id;
    public int mapId;
}
