package Pooh;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/**
 * The farm, as its last snapshot showed it: a grid of 24-pixel cells (0 ground, 1 to 49 a crop by
 * how far it grew, 50 and up an animal of that type standing there) and its animals, which wander,
 * pause and grow one tick a second. Keys 4/6 select an animal, which stops to be looked at; the
 * right soft key goes back to the world.
 */
public final class Garden extends BaseCanvas {

    /**
     * Cell size in pixels; an animal stands at its cell's centre, 12 pixels in.
     */
    private static final int CELL = 24;
    private static Garden instance;
    /**
     * Empty until the first snapshot, so paint draws no cells before it.
     */
    private byte[][] cells = new byte[0][];
    Vector animals = new Vector();
    private String message = "";
    private int second;

    private Garden() {
        softMenu = Hud.getInstance().menuItem;
        softRight = new MenuItem("Tr\u1edf v\u1ec1", 1);
    }

    public static Garden getInstance() {
        if (instance == null) {
            instance = new Garden();
        }
        return instance;
    }

    /** The rows are the grid's rows; an animal's id is the index of its cell. */
    public void loadSnapshot(int id, short w, short h, byte[][] rows) {
        Status.mapColumns = w;
        Status.mapRows = h;
        // A selection from the last farm would point at an animal that is no longer listed.
        Status.selected = null;
        cells = rows;
        animals.removeAllElements();
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length; x++) {
                if (rows[y][x] >= 50) {
                    // The id is the cell's index row by row: column 3 of row 2 on a 10-wide farm
                    // is 23. harvest and remove rely on the same numbering.
                    Monster animal = new Monster(x * CELL + CELL / 2, y * CELL + CELL / 2, y * w + x, rows[y][x]);
                    animal.pickDestination();
                    animals.addElement(animal);
                    // The animal now stands for this cell, so the grid keeps only crops and shows
                    // ground under it.
                    rows[y][x] = 0;
                }
            }
        }
        GameState.closeMenu();
        onShow();
    }

    /** The crop of the cell is taken. */
    public void harvest(int id) {
        harvest(id, (short) 0);
    }

    /** The crop of the cell grows to the value. */
    public void harvest(int id, short v) {
        // The row is id / columns and the column is id % columns, so id 23 on a 10-wide farm is
        // row 2, column 3. The value is cut to a byte.
        cells[id / Status.mapColumns][id % Status.mapColumns] = (byte) v;
    }

    public void remove(int id) {
        // Walks backwards so that removing an element does not skip the next one; every animal
        // with the id goes.
        for (int i = animals.size() - 1; i >= 0; i--) {
            if (((Monster) animals.elementAt(i)).id == id) {
                // Clears the selection so the camera and keys stop following an animal that is no
                // longer shown.
                if (Status.selected == animals.elementAt(i)) {
                    Status.selected = null;
                }
                animals.removeElementAt(i);
            }
        }
    }

    /** A farm that is not enabled shows the message. */
    public void showMessage(boolean enable, String msg) {
        message = enable ? "" : msg;
    }

    public void update() {
        // Growth steps once per change of the clock's second, however many ticks fall in it.
        boolean grow = GameState.currentTime() != second;
        second = GameState.currentTime();
        for (int i = 0; i < animals.size(); i++) {
            Monster animal = (Monster) animals.elementAt(i);
            animal.updateState();
            // An animal idle at its destination waits a while, then heads somewhere else.
            if (animal.action == 0 && animal.delay == 0
                    && MathUtil.distance(animal.x, animal.y, animal.destination.x, animal.destination.y) <= 2) {
                animal.pickDestination();
                animal.delay = 20 + MathUtil.random(60);
            }
            if (grow) {
                animal.ageTicks++;
                // Ticks to maturity, so matureMinutes must be at least 1. For example, 5 minutes
                // give 300, and 150 ticks give progress 50.
                int grownAt = MonsterTypes.get(animal.typeId).matureMinutes * 60;
                animal.progress = Math.min(100, animal.ageTicks * 100 / grownAt);
                // Stage 0 is below 34 percent, 1 from 34 and 2 from 68.
                animal.stage = Math.min(2, animal.progress / 34);
                // The first marker shows once the animal passes maturity, the second while it is
                // paused.
                animal.sideIcons[0] = animal.ageTicks > grownAt;
                animal.sideIcons[1] = animal.paused;
            }
        }
        boolean[] keys = GameState.keyPressed;
        if ((keys[4] || keys[6]) && !animals.isEmpty()) {
            // With nothing selected, indexOf gives -1, so key 6 starts at the first animal.
            int next = animals.indexOf(Status.selected) + (keys[4] ? -1 : 1);
            // Adding the size before % wraps key 4 on the first animal round to the last.
            Monster animal = (Monster) animals.elementAt((next + animals.size()) % animals.size());
            Status.selected = animal;
            // Stops the chosen animal so the camera can rest on it.
            animal.paused = true;
            animal.pauseStart = GameState.currentTime();
        }
        super.update();
    }

    /** 1 goes back to the world; the farm menu's entries go on to the world's handleAction. */
    public void handleAction(int id, int param) {
        if (id == 1) {
            GameEngine.switchTo(GameEngine.WORLD);
        } else {
            GameEngine.getInstance().handleAction(id, param);
        }
    }

    public void paint(Graphics g) {
        int width = Status.mapColumns * CELL;
        Camera camera = Camera.getInstance();
        // Centres the selected animal, scaled like the drawing; with no selection the farm's left
        // edge shows.
        camera.x = Status.selected == null ? 0 : Status.selected.x * Scale.factor - GameState.screenWidth / 2;
        // Clamped to 0 through the farm width less the screen width; a farm narrower than the
        // screen leaves it at 0.
        camera.x = Math.max(0, Math.min(camera.x, width - GameState.screenWidth));
        g.setColor(0x305020);
        g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
        g.translate(-camera.x, 0);
        for (int y = 0; y < cells.length; y++) {
            for (int x = 0; x < cells[y].length; x++) {
                g.setColor(cells[y][x] == 0 ? 0x806040 : 0x208000 + cells[y][x] * 0x300);
                // Drawn 1 pixel in on every side, leaving a 2-pixel gap between cells.
                g.fillRect(x * CELL + 1, y * CELL + 1, CELL - 2, CELL - 2);
            }
        }
        for (int i = 0; i < animals.size(); i++) {
            ((Monster) animals.elementAt(i)).paint(g);
        }
        // Back to screen coordinates so the message and soft keys are not shifted by the camera.
        GameState.resetGraphics(g);
        // Empty while the farm is enabled, so nothing shows.
        GameState.font.draw(g, message, GameState.centerX, GameState.centerY, Graphics.TOP | Graphics.HCENTER);
        super.paint(g);
    }
}
