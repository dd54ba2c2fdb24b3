package Pooh;

/**
 * Marks state that the game loop reads on its updates.
 */
public interface Updatable {
}
