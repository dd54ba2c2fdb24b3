/*
 * Sends item-use requests: useItem writes a USE_ITEM packet whose payload is the id as a short,
 * the level as a byte and the count as an int.
 */
package Pooh;

/**
 * Item requests.
 */
public final class Network {

    private static Network instance;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    public void useItem(short id, byte level, int count) {
        Messenger.getInstance().write(Messenger.USE_ITEM, id, level, count);
    }
}
