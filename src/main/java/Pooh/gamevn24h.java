package Pooh;

/**
 * Texts of the VIP menu.
 */
public final class gamevn24h {

    /** Titles of the auto emotion and auto action menus. */
    public static String[] titles = {"Auto c\u1ea3m x\u00fac", "Auto h\u00e0nh \u0111\u1ed9ng"};
    /** Friend removed, friend added, remove friend, add friend, the map-26 entry. */
    public static String[] friendTexts = {"\u0110\u00e3 x\u00f3a b\u1ea1n ", "\u0110\u00e3 k\u1ebft b\u1ea1n v\u1edbi ",
        "X\u00f3a b\u1ea1n", "K\u1ebft b\u1ea1n", "Map 26"};
}
