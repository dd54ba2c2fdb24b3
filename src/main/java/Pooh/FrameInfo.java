package Pooh;

/**
 * A frame: its region of its sheet and the x of its anchor point.
 */
public final class FrameInfo {

    public int srcX;
    public int srcY;
    public int width;
    public int height;
    /**
     * The sheet number; image 1000 + frame is drawn from.
     */
    public int frame;
    public int anchorX;
}
