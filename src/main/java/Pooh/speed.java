/*
 * Toggles a fast flag, doubling or halving the hero's speed, and sets the entry's label to match.
 */
package Pooh;

/**
 * Doubles the hero's speed, or halves it back.
 */
final class speed implements Action {

    static String label = "T\u1ed1c \u0111\u1ed9: th\u01b0\u1eddng";
    private static boolean fast;

    public final void execute() {
        fast = !fast;
        // Integer halving: a speed of 5 goes to 10 and back to 5.
        HP.hero.speed = fast ? HP.hero.speed * 2 : HP.hero.speed / 2;
        label = fast ? "T\u1ed1c \u0111\u1ed9: nhanh" : "T\u1ed1c \u0111\u1ed9: th\u01b0\u1eddng";
    }
}
