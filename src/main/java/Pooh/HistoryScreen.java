package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * Scrollable list of icons with captions. values and labels are parallel, and labels must be at
 * least as long as values.
 */
public final class HistoryScreen extends BaseScreen {

    private short[] values;
    private String[] labels;
    private int maxWidth;
    private int viewHeight;
    private int rowHeight;
    private int scrollY;
    private int targetY;
    private int easeRemainder;
    private int delta;
    private int maxScroll;
    private int startY = 0;
    private boolean dragging = false;
    private int momentum;
    private int tick;
    private int sampleTick;
    private int sampleY;

    /**
     * Creates a history screen with parallel arrays providing icon ids and
     * their labels.
     *
     * @param values icon ids for display
     * @param labels captions associated with each icon
     */
    public HistoryScreen(short[] values, String[] labels) {
        this.values = values;
        this.labels = labels;
        this.title = new MenuItem(Text.historyTitle, null);
        this.viewHeight = 150 * Scale.factor;
        this.maxWidth = 200 * Scale.factor;
        this.maxWidth = 0;
        for (int i = 0; i < labels.length; i++) {
            // Panel width is the widest label plus 40 units.
            int w = GameState.font.measure(labels[i]) + 40 * Scale.factor;
            if (w > this.maxWidth) {
                this.maxWidth = w;
            }
        }
        this.rowHeight = Scale.lineSpacing + 5 * Scale.factor;
        // Content height minus the visible area, less a 5-unit margin at top and bottom. Example:
        // 10 rows of 20 with viewHeight 150 at unit 1 gives 200 - 140 = 60. Clamped to 0 when
        // everything fits.
        this.maxScroll = values.length * rowHeight - (viewHeight - 10 * Scale.factor);
        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }
    }

    /**
     * Handles input for scrolling the history list and applies inertial motion
     * when the user drags the content.
     */
    public final void update() {
        tick++;
        boolean moved = false;

        // A drag begins only on a press inside the centred panel. It starts from the eased
        // position targetY.
        if (GameState.pressed && GameState.pointerIn((GameState.screenWidth - this.maxWidth) / 2, (GameState.screenHeight - this.viewHeight) / 2, this.maxWidth, this.viewHeight) && !this.dragging) {
            this.startY = this.targetY;
            this.dragging = true;
            this.momentum = 0;
        }

        int drag;
        int elapsed;

        if (this.dragging) {
            drag = GameState.dragOffsetY();
            if (GameState.dragging) {
                // Samples the pointer every third frame; the fling speed is measured from the
                // latest sample.
                if (GameState.tick % 3 == 0) {
                    this.sampleY = GameState.pointerY;
                    this.sampleTick = tick;
                }

                this.scrollY = this.startY + drag;
                this.momentum = 0;
                // Past either end, the list follows only half the drag.
                if (this.scrollY < 0 || this.scrollY > this.maxScroll) {
                    this.scrollY = this.startY + (drag / 2);
                }

                this.targetY = this.scrollY;
            }

            if (GameState.released) {
                this.dragging = false;
                elapsed = tick - this.sampleTick;
                // A fling needs more than 40 px of travel in under 10 ticks, starting within
                // range. Example: 60 px in 3 ticks gives momentum 200.
                if (MathUtil.abs(this.sampleY - GameState.pointerY) > 40 && elapsed < 10 && this.scrollY > 0 && this.scrollY < this.maxScroll) {
                    this.momentum = (this.sampleY - GameState.pointerY) / elapsed * 10;
                }

                this.sampleTick = -1;
                if (Math.abs(drag) < 10) {
                    this.scrollY = this.startY + drag;
                }
            }
        }

        // Keys 2 and 8 scroll one line, clamped to 0..maxScroll.
        if (GameState.keyPressed[2]) {
            this.scrollY -= Scale.lineSpacing;
            moved = true;
        } else if (GameState.keyPressed[8]) {
            moved = true;
            this.scrollY += Scale.lineSpacing;
        }

        if (moved) {
            if (this.scrollY < 0) {
                this.scrollY = 0;
            }

            if (this.scrollY > this.maxScroll) {
                this.scrollY = this.maxScroll;
            }
        }

        if (this.momentum != 0) {
            // Out of range, momentum drops by a quarter and moves targetY at a twentieth of its
            // value.
            if (this.targetY < 0 || this.targetY > this.maxScroll) {
                this.momentum -= this.momentum / 4;
                this.targetY += this.momentum / 20;
                if (this.momentum / 10 <= 1) {
                    this.momentum = 0;
                }
            }

            if (this.targetY < 0) {
                if (this.targetY < -(this.viewHeight / 2)) {
                    this.targetY = -(this.viewHeight / 2);
                    this.scrollY = 0;
                    this.momentum = 0;
                }
            } else if (this.targetY > this.maxScroll) {
                if (this.targetY > this.maxScroll + this.viewHeight / 2) {
                    this.targetY = this.maxScroll + this.viewHeight / 2;
                    this.scrollY = this.maxScroll;
                    this.momentum = 0;
                }
            } else {
                // In range, targetY moves by a tenth of momentum.
                this.targetY += this.momentum / 10;
            }

            this.scrollY = this.targetY;
            // Momentum decays by a tenth per frame and stops once its magnitude is below 10.
            this.momentum -= this.momentum / 10;
            if (this.momentum / 10 == 0) {
                this.momentum = 0;
            }
        } else {
            // Without momentum, scrollY snaps back into range so the easing below pulls targetY
            // home.
            if (this.targetY < 0) {
                this.scrollY = 0;
            } else if (this.targetY > this.maxScroll) {
                this.scrollY = this.maxScroll;
            }
        }

        if (this.targetY != this.scrollY) {
            // Eases targetY toward scrollY by about a quarter of the gap per frame. The low four
            // bits of easeRemainder carry what is left over. Example: a gap of 20 gives delta 80
            // and a step of 5.
            this.delta = this.scrollY - this.targetY << 2;
            this.easeRemainder += this.delta;
            this.targetY += this.easeRemainder >> 4;
            this.easeRemainder &= 15;
        }

        super.update();
    }

    /**
     * Draws the history list in the centered panel using small icons and
     * labels.
     *
     * @param graphics MIDP graphics context
     */
    public final void paint(Graphics graphics) {
        int w = this.maxWidth;
        int h = this.viewHeight;

        // The window starts one header height plus 3 units above the list area so the title sits
        // above it.
        GameState.panelRenderer.drawWindow(graphics, (GameState.screenWidth - w) / 2, (GameState.viewHeight - h) / 2 - (Theme.headerHeight + 3 * Scale.factor), h + Theme.headerHeight + 3 * Scale.factor, w, 0, 0, Theme.getInstance().titleIconId, Theme.getInstance().iconId, Theme.headerHeight, 1, 1, Theme.getInstance().textColor, Theme.getInstance().titleColor, "Lịch sử");
        GameState.drawOverlay(graphics);
        graphics.translate((GameState.screenWidth - this.maxWidth) / 2, (GameState.viewHeight - h) / 2);
        // Clips 5 units at the top and bottom of the list area.
        graphics.setClip(0, 5 * Scale.factor, w, h - 10 * Scale.factor);
        // Draws at the eased targetY, which may overshoot the ends while bouncing.
        graphics.translate(0, -this.targetY);

        for (int i = 0; i < this.values.length; i++) {
            Draw.draw(graphics, this.values[i], 15 * Scale.factor, 15 * Scale.factor + i * this.rowHeight, Graphics.HCENTER | Graphics.VCENTER);
            // Raised by half a line so the caption lines up with its icon.
            GameState.font.draw(graphics, this.labels[i], 35 * Scale.factor, 15 * Scale.factor + i * this.rowHeight - Scale.lineSpacing / 2, 0);
        }

        super.paint(graphics);
    }
}
