/*
 * Holds menu entry labels as public static strings written in Unicode escapes; none is final, so
 * any code may replace them.
 */
package Pooh;

/**
 * Labels of the game's menu entries.
 */
public final class ResourceIds {

    public static String moreLabel = "Th\u00eam";
    public static String closeLabel = "\u0110\u00f3ng";
    public static String openLabel = "Nh\u1eafn tin";
    public static String selectLabel = "Ch\u1ecdn";
    public static String optionsLabel = "T\u00f9y ch\u1ecdn";
}
