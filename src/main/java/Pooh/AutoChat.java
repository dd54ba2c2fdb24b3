package Pooh;

/**
 * Whether the auto chat's text box was opened and its text waits to be saved.
 */
final class AutoChat {

    /**
     * Kind 2 sets this and any kind but 1 and 2 clears it.
     */
    static boolean saved;
}
