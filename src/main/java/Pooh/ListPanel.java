/*
 * Turns keys and pointer input into selection and scrolling for the friend list, through the
 * shared Scroller.scrollY. setLayout must run first, since update uses the stored area, row height
 * and content height. update clamps the scroll on every call.
 */
package Pooh;

/**
 * Where the friend list's rows are. Keys 2/8 move the selection, fire chooses, a tap selects
 * (and chooses the selected row again), a drag scrolls.
 */
public final class ListPanel {

    public boolean visible;
    private int x;
    private int y;
    private int width;
    private int rowHeight;
    private int contentHeight;
    private int viewHeight;
    private int dragStart;

    public void setLayout(int x, int y, int w, int rowH, int w2, int contentH, int w3, int viewH, int count) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.rowHeight = rowH;
        this.contentHeight = contentH;
        this.viewHeight = viewH;
        visible = true;
    }

    void update(FriendList list) {
        boolean[] keys = GameState.keyPressed;
        if (keys[2] || keys[8]) {
            list.selectEntry(list.selectedIndex + (keys[2] ? -1 : 1), false);
        }
        // Keeps the scroll at press time so the drag moves relative to where it started.
        if (GameState.pressed) {
            dragStart = Scroller.scrollY;
        }
        if (GameState.dragging) {
            Scroller.scrollY = dragStart + GameState.dragOffsetY();
        } else if (GameState.released && Math.abs(GameState.dragOffsetY()) < 10
                && GameState.pointerIn(x, y, width, viewHeight)) {
            // A release that moved less than 10 pixels counts as a tap. With pointerY 70, y 40,
            // scroll 20 and row height 25, it picks row (70-40+20)/25 = 2.
            list.selectEntry((GameState.pointerY - y + Scroller.scrollY) / rowHeight, true);
        } else {
            // Keeps the selected row in view.
            Scroller.scrollY = Math.max(Math.min(Scroller.scrollY, list.selectedIndex * rowHeight),
                    (list.selectedIndex + 1) * rowHeight - viewHeight);
        }
        // When the content is shorter than the view, the upper bound is negative and max brings
        // the scroll back to 0.
        Scroller.scrollY = Math.max(0, Math.min(Scroller.scrollY, contentHeight - viewHeight));
    }
}
