package Pooh;

/**
 * Sends the world events and keeps them in GameState.queue; picks players as the target.
 */
public final class EventQueue {

    private static EventQueue instance;
    /** Set when the friend list has been loaded again. */
    int mode;

    public static EventQueue get() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    public void add(Event e) {
        // Queued locally first, then sent with the type cut to a byte.
        GameState.queue.addElement(e);
        Messenger.getInstance().write(Messenger.EVENT, (byte) e.type, e.x, e.y, e.amount, e.id);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Makes the player with the id the target: one in the world, or else the friend of that id. */
    public void select(int id) {
        for (int i = 0; i < Hud.players.size(); i++) {
            // Players in the world come first, and the friend list is only the fallback.
            if (((Player) Hud.players.elementAt(i)).id == id) {
                Hud.target = (Player) Hud.players.elementAt(i);
                return;
            }
        }
        // With no match in the world, the target becomes whatever the friend lookup returns.
        Hud.target = FriendList.findFriendById(id);
    }
}
