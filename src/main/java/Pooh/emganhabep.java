package Pooh;

final class emganhabep implements Action {

    /**
     * Refreshes the inventory when the menu item is selected.
     */
    public final void execute() {
        // Refreshes the inventory only. The menu is left open.
        Inventory.getInstance().refresh();
    }
}
