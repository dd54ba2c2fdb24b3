package Pooh;

/**
 * The number typed in the dialog (the value it starts with, at most max unless max is -1): uses
 * that many of the item selected in the item panel.
 */
final class NumberInput extends NamedItem implements Action {

    private int max;

    NumberInput(int value, int max) {
        this.name = String.valueOf(value);
        this.max = max;
    }

    public final void execute() {
        // Empty text counts as 0. Text that is not an integer throws NumberFormatException.
        int count = name.length() == 0 ? 0 : Integer.parseInt(name);
        // A negative max means no limit.
        if (max >= 0 && count > max) {
            count = max;
        }
        Network.getInstance().useItem((short) Inventory.selectedEntry().id, (byte) 0, count);
    }
}
