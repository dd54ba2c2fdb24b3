package Pooh;

final class ToggleTimer12 implements Action, Runnable {

    /**
     * Volatile so the loop thread sees a stop made on another thread.
     */
    public static volatile boolean running = false;
    // The loop's thread: a loop left running from before a stop and a start ends.
    private static volatile Thread thread;
    private boolean enabled;

    public ToggleTimer12(boolean enable) {
        this.enabled = enable;
    }

    public final void execute() {
        if (!this.enabled) {
            // Clearing the shared flag stops the loop. If the flag is cleared during a sleep, one
            // more command is still sent before the loop exits.
            running = false;
            return;
        }
        // A start request while the loop is already running is ignored.
        if (running) {
            return;
        }
        running = true;
        (thread = new Thread(this)).start();
    }

    // Repeats the command every half second until switched off.
    public final void run() {
        // An old loop woken after a stop and a new start sees a different thread and exits.
        while (running && thread == Thread.currentThread()) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException interruptedException) {
            }
            // The sleep comes first, so the first command is sent half a second after the start.
            Hud.pulse(12);
        }
    }
}
