package Pooh;

/**
 * An item named by its id.
 */
public final class ItemRef {

    /**
     * Fixed when made; as a short, it holds ids only up to 32767.
     */
    final short id;

    public ItemRef(short id) {
        this.id = id;
    }
}
