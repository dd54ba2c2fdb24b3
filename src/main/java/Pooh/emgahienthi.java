/*
 * Keeps one shared instance that draws a status line and runs a timed automatic step. draw loads
 * its icons on first use and writes the hero's name and third stat at the top. tick waits until
 * AutoConfig's interval has passed, then sends a request chosen by AutoConfig's mode, using the
 * current Hud target's id.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class emgahienthi {

    /**
     * Only the first three slots are filled, one per code in iconIds; the fourth stays null.
     */
    public Image[] icons = new Image[]{null, null, null, null};
    public int counter = 0;
    private static emgahienthi instance;
    private int textY = 2;
    private int slotWidth = 6;
    private int slotGap = 4;
    private int iconSize = 8;
    private int barHeight = 10;
    private int panelWidth = 46;
    protected int[] iconIds = new int[]{7, 8, 10};
    private int[] slots = new int[8];
    private int index = 0;
    protected boolean[] flags = new boolean[12];

    public static emgahienthi instance() {
        if (instance == null) {
            instance = new emgahienthi();
        }
        return instance;
    }

    public void draw(Graphics graphics) {
        // Once ticks reaches 10000, each draw adds 50 to it and posts notice 1 again.
        if (HP.timer.ticks >= 10000) {
            HP.timer.ticks += 50;
            Notifier.instance().post((short) 1);
        }
        // A null first slot means the icons are not loaded yet, so the pack is opened, each icon
        // is read, and the pack is closed.
        if (this.icons[0] == null) {
            ImageLoader.open(Text.iconPack);
            for (int i = 0; i < this.iconIds.length; i++) {
                this.icons[i] = ImageLoader.load(this.codeToString(this.iconIds, i));
            }
            ImageLoader.close();
        }
        String statusLine = new StringBuffer().append(i2c.decode(new int[]{84, 75, 58, 32}))
                .append(HP.hero.name).append(i2c.decode(new int[]{32, 45, 32})).append(HP.hero.stats[2])
                .append(i2c.decode(new int[]{32, 108, 432, 7907, 110, 103})).toString();
        // The line is drawn at x 20 and at the row given by textY.
        GameState.font.draw(graphics, statusLine, 20, this.textY, 0);
    }

    // Icon names are the codes shifted by 90 into a single character.
    public final String codeToString(int[] codes, int index) {
        return String.valueOf((char) (codes[index] + 90));
    }

    public void tick() {
        // The interval is in seconds and lastRun is in milliseconds, so an interval of 5 needs
        // more than 5000 ms to pass.
        if (System.currentTimeMillis() - AutoConfig.lastRun > AutoConfig.intervalSeconds * 1000) {
            if (AutoConfig.isEnabled()) {
                Status.refresh();
            }
            // With no target the id stays -1, so modes 0 to 3 still send their request with -1.
            int targetId = -1;
            if (Hud.target != null) {
                targetId = Hud.target.id;
            }
            // A target id of 2000000000 or more skips the switch, but lastRun is still reset.
            if (targetId < 2000000000) {
                switch (AutoConfig.getMode()) {
                    case 0:
                        Messenger.getInstance().request(17, targetId);
                        break;
                    case 1:
                        Messenger.getInstance().request(18, targetId);
                        break;
                    case 2:
                        Messenger.getInstance().request(20, targetId);
                        break;
                    case 3:
                        Messenger.getInstance().request(21, targetId);
                        break;
                    case 4:
                        // The targetId check short-circuits first, so Hud.target is never read
                        // when it is null.
                        if (targetId > -1 && HP.hero.mapId != Hud.target.mapId) {
                            Hud.followTarget();
                            break;
                        } else {
                            // Returning early leaves lastRun unchanged, so the check runs again on
                            // the next tick instead of waiting a full interval.
                            return;
                        }
                    case 5:
                        // Without a target, mode 5 falls out of the switch and lastRun is still
                        // reset.
                        if (targetId > -1) {
                            Hud.getInstance().actOnTarget();
                            break;
                        }
                }
            }
            AutoConfig.lastRun = System.currentTimeMillis();
        }
    }
}
