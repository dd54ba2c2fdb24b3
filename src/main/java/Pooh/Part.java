package Pooh;

/**
 * A part of a character's look.
 */
public final class Part {

    /**
     * Fixed at construction.
     */
    final short id;

    public Part(short id) {
        this.id = id;
    }
}
