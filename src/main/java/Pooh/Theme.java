/*
 * Lazily creates one shared set of window colours and icon ids, which WelcomeScreen passes with
 * headerHeight to the panel renderer.
 */
package Pooh;

/**
 * Colours and icons of the windows.
 */
public final class Theme {

    public static int headerHeight = 20;
    private static Theme instance;
    public int titleIconId = 0;
    public int iconId = 1;
    public int textColor = 0xffffff;
    public int titleColor = 0xffd040;

    public static Theme getInstance() {
        if (instance == null) {
            instance = new Theme();
        }
        return instance;
    }
}
