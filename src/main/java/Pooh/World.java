package Pooh;

/**
 * A cell of the world's grid and the name of its owner.
 */
public final class World {

    /**
     * The cell is fixed when it is made; only the name changes.
     */
    private final int x;
    private final int y;
    String name;

    World(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static int getX(World w) {
        return w.x;
    }

    public static int getY(World w) {
        return w.y;
    }

    public static void setName(World w, String name) {
        w.name = name;
    }
}
