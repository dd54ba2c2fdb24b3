package Pooh;

final class emgathucan implements Action {

    /**
     * Passed unchanged to the food view. The utilities menu uses 4 and 5.
     */
    private int foodId;

    /**
     * Creates an action that opens the food view with the given id.
     *
     * @param foodId id passed to the food view
     */
    public emgathucan(int foodId) {
        this.foodId = foodId;
    }

    /**
     * Opens the food view with the configured id when the menu item is
     * activated.
     */
    public final void execute() {
        Hud.getInstance().open("Thức ăn", foodId);
    }
}
