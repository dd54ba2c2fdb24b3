package Pooh;

/**
 * Sizes of the screens: the scale multiplier and the text metrics.
 */
public final class Scale {

    /**
     * The values below are read from the fonts when Scale is first used, so GameState.font,
     * GameUI.nameText and GameUI.textFont must be set by then.
     */
    public static int factor = 1;
    public static int spacing = 4;
    public static int lineSpacing = GameState.font.getHeight();
    public static int nameHeight = GameUI.nameText.getHeight();
    public static int textHeight = GameUI.textFont.getHeight();
}
