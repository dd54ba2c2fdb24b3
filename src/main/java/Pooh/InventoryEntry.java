package Pooh;

/**
 * An item the hero has, and how many.
 */
public final class InventoryEntry {

    public int id;
    /**
     * For the money entry this is the amount.
     */
    public int count;
}
