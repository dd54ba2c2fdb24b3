package Pooh;

/**
 * Text the tools keep as character codes. The codes stay hidden: decode gives no text.
 */
public final class i2c {

    /**
     * The codes are not read.
     */
    public static String decode(int[] codes) {
        return "";
    }
}
