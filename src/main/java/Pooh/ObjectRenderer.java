package Pooh;

import javax.microedition.lcdui.Graphics;

/**
 * Draws one frame of an object. imageIds, offsetX and offsetY are parallel arrays indexed by
 * frame.
 */
public final class ObjectRenderer extends GameObject {

   public byte spriteIndex;
    public byte frame;
    public short[] imageIds;
    public byte[] offsetX;
    public byte[] offsetY;

    public final void paint(Graphics graphics, int frameIndex, int x, int y, int facing) {
        // A spriteId of -1 draws nothing. Ids of 2000 and above use standalone sprite images;
        // lower ids use the shared frame table.
        if (spriteId != -1) {
            if (spriteId >= 2000) {
                ImageEntry sprite = Draw.getImage(this.imageIds[frameIndex]);
                // A sprite whose state is -1 is skipped.
                if (sprite.state != -1) {
                    graphics.drawRegion(sprite.image, 0, 0, sprite.width,
                            sprite.height, facing,
                            x + this.offsetX[frameIndex] *
                            Scale.factor -
                            (facing == Entity.mirrorTransform ? (this.offsetX[frameIndex] * Scale.factor << 1) + sprite.width : 0),
                            y + this.offsetY[frameIndex] * Scale.factor, 0);
                }
                return;
            }
            FrameInfo frameEntry = Draw.frameInfos[this.imageIds[frameIndex]];
            Draw.drawFrame(graphics, frameEntry.srcX, frameEntry.srcY,
                    frameEntry.height, frameEntry.width,
                    frameEntry.frame,
                    x + this.offsetX[frameIndex] *
                    Scale.factor -
                    (facing == Entity.mirrorTransform ? (this.offsetX[frameIndex] * Scale.factor << 1) + frameEntry.width * Scale.factor :
                    0),
                    y + this.offsetY[frameIndex] * Scale.factor, facing);
        }
    }
}
