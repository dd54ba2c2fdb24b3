package Pooh;

/**
 * Where the hero is.
 */
public final class Status {

    /** The zone the hero was last sent to. */
    public static int area;
    public static int spawnX;
    public static int spawnY;
    /** The id of a request the server has not answered, or -1. */
    public static int pendingId = -1;

    /** Asks the server for the hero's status. */
    public static void refresh() {
        Messenger.getInstance().write(Messenger.STATUS);
    }
}
