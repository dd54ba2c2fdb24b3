package Pooh;

/**
 * Has no members and serves only as the superclass of emgamenugio2.
 */
public class emgamenugio3 {
}
