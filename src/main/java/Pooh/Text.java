/*
 * Holds screen texts and image pack names as public static strings, the labels written in Unicode
 * escapes; none is final.
 */
package Pooh;

/**
 * Texts of the game's screens.
 */
public final class Text {

    public static String iconPack = "icons";
    /**
     * The farm care menu test expects this same text, trailing space included, then a count in
     * parentheses, as its last label.
     */
    public static String moneyLabel = "Ti\u1ec1n: ";
    public static String countPrefix = "S\u1ed1 l\u01b0\u1ee3ng: ";
    public static String mapImages = "map";
    /**
     * Resources opens this pack to load the hook and splash images.
     */
    public static String uiImages = "ui";
    /**
     * From here to settingsOption, in this order, are the seven labels the map options test
     * expects on the map's soft-key menu.
     */
    public static String menu = "Menu";
    public static String dialogOption = "N\u01a1i \u0111ang ch\u1ecdn";
    public static String requestOption = "Y\u00eau c\u1ea7u";
    public static String listOption = "B\u1ea1n b\u00e8";
    public static String formOption = "G\u1eedi s\u1ed1";
    public static String sendAllOption = "G\u1eedi t\u1ea5t c\u1ea3";
    public static String settingsOption = "C\u00e0i \u0111\u1eb7t";
    public static String formTitle = "G\u1eedi s\u1ed1";
    public static String fieldLabel = "S\u1ed1";
    public static String formHint = "Nh\u1eadp s\u1ed1 r\u1ed3i ch\u1ecdn OK";
    public static String ok = "OK";
    public static String back = "Tr\u1edf v\u1ec1";
    public static String historyTitle = "L\u1ecbch s\u1eed";
    public static String dialogTitle = "Ch\u1ecdn v\u1eadt ph\u1ea9m";
    public static String welcomeTitle = "Ch\u00e0o m\u1eebng";
}
