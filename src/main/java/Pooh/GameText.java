package Pooh;

/**
 * Texts of the auto chat and the auto emotions.
 */
public final class GameText {

    /** Text entry, start, stop, (unused), the auto chat title. */
    public static String[] labels = {"Nh\u1eadp n\u1ed9i dung", "B\u1eadt", "T\u1eaft", "", "Auto Chat"};
    /** [3] the lines sent until the user types others, [4] shown when the auto chat starts. */
    public static String[] messages = {"", "", "", "Xin ch\u00e0o\nCh\u00fac vui v\u1ebb", "\u0110\u00e3 b\u1eadt Auto Chat"};
    /**
     * The label of the entry that turns the auto emotions on or off.
     */
    public static String[] toggleLabels = {"Auto c\u1ea3m x\u00fac"};
    /**
     * Shown when the auto chat stops.
     */
    public static String stopText = "\u0110\u00e3 t\u1eaft Auto Chat";
}
