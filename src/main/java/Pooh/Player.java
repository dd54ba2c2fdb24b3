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
    /** Said over the player for bubbleTicks more ticks: text, or else the icon. */
    public String bubble = "";
    /**
     * -1 means no icon.
     */
    public int bubbleIcon = -1;
    public int bubbleTicks;
}
