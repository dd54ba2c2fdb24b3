package Pooh;

/**
 * A row of a list of avatars: the icon id, name, a label and the label's width.
 */
public final class AvatarRow extends Anchor {

    public String label;
    public int width;
}
