package Pooh;

/**
 * Whether the server said the session is ready.
 */
public final class Config {

    /**
     * Set by Connection.handleSessionReady; nothing shown here clears it.
     */
    public static boolean ready;
}
