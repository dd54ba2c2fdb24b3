/*
 * Holds a point's x, y and z and a kind; each constructor sets its leading coordinates and leaves
 * the other fields zero.
 */
package Pooh;

/**
 * A moving point.
 */
public final class Particle {

    public int x;
    public int y;
    public int z;
    public int kind;

    public Particle() {
    }

    public Particle(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Particle(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
