package Pooh;

import java.util.Vector;

/**
 * A player: the local hero or another player in the world.
 */
public class Player extends Avatar {

    public String name = "";
    public int[] stats = new int[3];
    public int spawnX;
    public int spawnY;
    /** Pixels moved per step. */
    public int speed = 4;
    /** The parts the character is drawn with. */
    public Vector position = new Vector();
}
