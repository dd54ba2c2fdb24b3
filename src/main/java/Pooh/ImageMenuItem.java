package Pooh;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageMenuItem extends MenuItem {

    private Image icon;

    public ImageMenuItem(String imageName, String label, Action action) {
        super(label, action);
        this.icon = ImageLoader.load(imageName);
    }

    public final void draw(Graphics graphics, int x, int y) {
        // Draws only the icon, centred on the given point; the label is not drawn here.
        graphics.drawRegion(icon, 0, 0, icon.getWidth(), icon.getHeight(), 0, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
