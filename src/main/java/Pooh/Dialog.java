/*
 * Shows a message with the map screen's title and its selected index, such as "title: 3", using
 * one instance made on first use.
 */
package Pooh;

/**
 * Tells where the map's selection is.
 */
public final class Dialog {

    private static Dialog instance;

    public static Dialog getInstance() {
        if (instance == null) {
            instance = new Dialog();
        }
        return instance;
    }

    public void show() {
        GameState.show(MapScreen.title + ": " + MapScreen.getInstance().selectedIndex);
    }
}
