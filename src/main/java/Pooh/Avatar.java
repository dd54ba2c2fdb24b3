package Pooh;

/**
 * A character in the world.
 */
public class Avatar {

    public int x;
    public int y;
    public int id;
    public int mapId;
    /** Sprite.TRANS_MIRROR when facing left. */
    public int transform;
    /** The id of the outfit the sprites are chosen by. */
    public int outfitId;
    /** Where the hands are, from the feet. */
    public int bodyOffsetY = -16;
    /** The pose: 2 and 13 hold a fishing rod. */
    public int action;
}
