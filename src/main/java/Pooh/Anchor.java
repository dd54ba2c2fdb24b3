package Pooh;

/**
 * A player as the server lists it.
 */
public class Anchor extends Player {
}
