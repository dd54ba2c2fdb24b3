package Pooh;

/**
 * The screen shown and the number dialog.
 */
public final class GameUI {

    public static BaseCanvas currentScreen;
    public static MenuDialog menu = new MenuDialog();
    public static MenuDialog previousMenu;
}
