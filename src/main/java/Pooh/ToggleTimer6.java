package Pooh;

/**
 * Calls Hud.pulse(6) every 2000 ms on a background thread while the static running flag stays
 * true.
 */
final class ToggleTimer6 implements Action, Runnable {

    // =====================================================================
    // Fields
    // =====================================================================
    private boolean enabled;
    public static volatile boolean running = false;
    // The loop's thread: a loop left running from before a stop and a start ends.
    private static volatile Thread thread;

    // =====================================================================
    // Constructor
    // =====================================================================
    public ToggleTimer6(boolean enabled) {
        this.enabled = enabled;
    }

    // =====================================================================
    // Action implementation
    // =====================================================================
    public final void execute() {
        // An instance built with false is the stop command; the loop sees it after its current
        // sleep, so one more pulse follows.
        if (!enabled) {
            running = false;
            return;
        }
        if (running) {
            return;
        }
        running = true;
        (thread = new Thread(this)).start();
    }

    // =====================================================================
    // Runnable implementation
    // =====================================================================
    public final void run() {
        while (running && thread == Thread.currentThread()) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
            }
            Hud.pulse(6);
        }
    }
}
