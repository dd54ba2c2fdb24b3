package Pooh;

/**
 * Labels of the game's menu entries.
 */
public final class ResourceIds {

    public static String moreLabel = "Th\u00eam";
}
