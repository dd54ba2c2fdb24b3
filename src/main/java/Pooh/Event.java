package Pooh;

/**
 * Something done at a point of the world, such as an item placed there.
 */
public final class Event {

    /**
     * Sent as one byte, so only the low 8 bits of type reach the server.
     */
    final int type;
    final int x;
    final int y;
    final int amount;
    final int id;

    public Event(int type, int x, int y, int amount, int id) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.amount = amount;
        this.id = id;
    }
}
