package Pooh;

/**
 * Icon menu entry whose icon comes from emgacxx.
 */
public final class emgacx extends MenuItem {

    public emgacx(String imageName, String label, Action action) {
        super(label, action);
        // The icon set by the base class is replaced with the one from emgacxx.
        this.icon = emgacxx.load(imageName);
    }
}
