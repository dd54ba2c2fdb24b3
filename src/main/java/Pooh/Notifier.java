/*
 * Posts notices to the server: post boxes the id as a Short, so the NOTICE packet's payload is
 * that two-byte short alone.
 */
package Pooh;

/**
 * Posts notices to the server.
 */
public final class Notifier {

    private static Notifier instance;

    public static Notifier instance() {
        if (instance == null) {
            instance = new Notifier();
        }
        return instance;
    }

    public void post(short id) {
        Messenger.getInstance().write(Messenger.NOTICE, id);
    }
}
