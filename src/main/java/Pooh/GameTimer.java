package Pooh;

/**
 * Counts the ticks of the game loop.
 */
public final class GameTimer {

    /**
     * Raised once per game loop tick by MainCanvas.tick and never reset here.
     */
    public int ticks;
}
