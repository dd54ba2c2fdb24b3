package Pooh;

/**
 * The local player and the play-time counter.
 */
public final class HP {

    public static Player hero = new Player();
    public static GameTimer timer = new GameTimer();
}
