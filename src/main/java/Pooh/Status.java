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
    /** The farm's size in cells, and its animal selected. */
    public static int mapColumns;
    public static int mapRows;
    public static Entity selected;
    /** The colour set of the water rings. */
    public static int theme;

    /** The player or object of the world with the id, or null. */
    public static Anchor findItem(int id) {
        for (int i = 0; i < Hud.players.size(); i++) {
            Anchor a = (Anchor) Hud.players.elementAt(i);
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** Asks the server for the hero's status. */
    public static void refresh() {
        // The answer arrives as a packet; this only sends the request.
        Messenger.getInstance().write(Messenger.STATUS);
    }
}
