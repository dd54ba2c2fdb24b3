package Pooh;

/**
 * Acts on the current target every second on a background thread while enabled stays true.
 */
final class AutoKiss implements Action, Runnable {

    static volatile boolean enabled = false;
    // The loop's thread: a loop left running from before a stop and a start ends.
    private static volatile Thread thread;
    private boolean enable;

    AutoKiss(boolean enable) {
        this.enable = enable;
    }

    public final void execute() {
        if (!enable) {
            enabled = false;
            return;
        }
        // A start while already enabled keeps the single loop running.
        if (enabled) {
            return;
        }
        // Set before the thread starts, or its loop would end at once.
        enabled = true;
        (thread = new Thread(this)).start();
    }

    public final void run() {
        // A loop left running from before a stop and a start sees a newer thread here and ends, so
        // two loops never act together.
        while (enabled && thread == Thread.currentThread()) {
            if (Hud.target != null) {
                Hud.getInstance().actOnTarget();
            }
            try {
                // An interrupt only cuts the pause short.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }
    }
}
