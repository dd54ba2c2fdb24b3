package Pooh;

/**
 * A menu line that cannot be chosen.
 */
public final class LabelItem extends MenuItem {

    public LabelItem(String text) {
        // The cast chooses which MenuItem constructor the null goes to.
        super(text, (Action) null);
    }
}
