package Pooh;

/**
 * Owner handed to emgamenugio.
 */
public class Handler {
}
