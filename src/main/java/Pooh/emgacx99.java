package Pooh;

final class emgacx99 implements Action, Runnable {

    public static boolean running = false;
    private boolean enabled;

    public emgacx99(boolean enable) {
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
        new Thread(this).start();
    }

    // Repeats the command every half second until switched off.
    public final void run() {
        running = true;
        while (running) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException interruptedException) {
            }
            Hud.pulse(12);
        }
    }
}
