package Pooh;

/**
 * How far the list is scrolled.
 */
public final class Scroller {

    public static int scrollX;
    public static int scrollY;
}
