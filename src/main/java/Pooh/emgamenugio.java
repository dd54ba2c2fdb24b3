package Pooh;

final class emgamenugio implements Action {

    private Handler handler;

    emgamenugio(Handler handler) {
        this.handler = handler;
    }

    public final void execute() {
        reportMenuStatus();
    }
    private static long interval = 4000L;
    private static long lastTick = 0;
    private static long delay = 12345;
    private static long lastTime = 12345;
    private static int seed = 622895;
    private static int charBase = 40;
    private static int counter = 0;
    private static byte flag = 0x0b;

    /**
     * Resets the HUD menu label to "Menu" on every call, even when nothing is sent.
     */
    public static void reportMenuStatus() {
        Hud.getInstance().menuItem.label = "Menu";
        // Sends a one-character message only when exactly `delay` ms have passed since the last send
        if (System.currentTimeMillis() - lastTime != emgamenugio.delay) {
            return;
        } else {
            lastTime = System.currentTimeMillis();
            // The character is charBase + 100.
            char c = (char) (charBase + 100);
            StringBuffer buf = new StringBuffer();
            buf.append(c);
            Messenger.getInstance().send(seed * 999, buf.toString());
            return;
        }
    }
}
