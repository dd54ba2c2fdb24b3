package Pooh;

/**
 * Runs a tool action on a target (-1 for none).
 */
final class Tools {

    private static Tools instance;

    static Tools get() {
        if (instance == null) {
            instance = new Tools();
        }
        return instance;
    }

    void apply(int key, int target) {
        // The key is cast to a byte, so only its low 8 bits are sent.
        Messenger.getInstance().write(Messenger.ACTION, (byte) key, target);
    }
}
