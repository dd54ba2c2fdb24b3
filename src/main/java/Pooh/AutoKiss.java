package Pooh;

/**
 * Acts on the current target every second on a background thread while enabled stays true.
 */
final class AutoKiss implements Action, Runnable {

    static boolean enabled = false;
    private boolean enable;

    AutoKiss(boolean enable) {
        this.enable = enable;
    }

    public final void execute() {
        if (!enable) {
            enabled = false;
            return;
        }
        if (enabled) {
            return;
        }
        enabled = true;
        new Thread(this).start();
    }

    public final void run() {
        while (enabled) {
            if (Hud.target != null) {
                Hud.getInstance().actOnTarget();
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }
    }
}
