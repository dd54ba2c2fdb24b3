package Pooh;

/**
 * Code of the labels pack.
 */
public final class Labels {

    /**
     * Null until set; nothing here fills it.
     */
    public static String code;
}
