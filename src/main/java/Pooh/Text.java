package Pooh;

/**
 * Texts of the game's screens.
 */
public final class Text {

    public static String iconPack = "icons";
    public static String moneyLabel = "Ti\u1ec1n: ";
    public static String countPrefix = "S\u1ed1 l\u01b0\u1ee3ng: ";
}
