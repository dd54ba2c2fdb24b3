package Pooh;

/**
 * A template drawn from sprite frames.
 */
public class GameObject extends Template {

    /**
     * Which sprite frames draw this object; the id is used as it stands.
     */
    public int spriteId;
}
