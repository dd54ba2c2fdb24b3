package Pooh;

/**
 * The value a dialog edits.
 */
public class NamedItem {

    /**
     * Starts empty, so a dialog opens with no text.
     */
    String name = "";

    public String getName() {
        return name;
    }
}
