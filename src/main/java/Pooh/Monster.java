/*
 * A map sprite that ages, grows through stages and walks toward points. Each updateState advances
 * a 12-step animation, lets subclasses act through think and onAttack, and alternates between
 * idling, with a random idle action and a delay countdown, and moving, where moveAlongAngle steps
 * out from the saved start until the target distance is passed or the way is blocked. paint culls
 * off-camera sprites, draws the current frame from a vertical strip and, for the monster in
 * Status.selected, a growth or remaining-life bar with a time label.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

public class Monster extends Entity
{
  public int speed;
  public int angle;
  public int targetDistance;
  public int stage = 0;
  public int delay;
  public boolean selected = false;
  public int ageTicks;
  public int progress;
  public boolean active;
  public boolean[] sideIcons = new boolean[2];
  public byte typeId;
  public byte labelOffset;
  public byte frameIndex;
  public Particle destination;
  public int idleCounter = 0;
  public boolean paused = false;
  public int pauseStart = 0;
  public Monster() { this.state = 2; }

  public void init() {
  }

  public Monster(int x, int y, int id, byte typeId) {
    this.imageId = MonsterTypes.get(typeId).spriteId;
    this.state = 2;
    this.x = this.startX = x;
    this.y = this.startY = y;
    setMotion(0, 0);
    this.transform = 0;
    this.action = 0;
    this.id = id;
    this.stage = 0;
    this.step = 4;
    this.dy = this.step; this.speedFactor = 1;
    this.typeId = typeId;
    // A random start phase keeps monsters created together from animating in step.
    this.animTick = MathUtil.random(12);
  }

  public void paint(Graphics g)
  {
    // Culls against the camera with a 30-pixel margin on world x times Scale.factor, and draws
    // nothing while the current screen is the GameEngine instance.
    if (this.x * Scale.factor + 30 < Camera.getInstance().x || this.x * Scale.factor - 30 > Camera.getInstance().x + GameState.screenWidth || GameUI.currentScreen == GameEngine.getInstance()) return;
    PlayerData data = MonsterTypes.get(this.typeId);
    ImageEntry frame = Draw.getImage(data.stageImageIds[this.stage]);

    if (frame.state == -1) return;
    
    // Frames are stacked vertically. The height is computed once, as image height / data.frameCount.
    if (this.frameHeight == 0) this.frameHeight = (short)(frame.height / data.frameCount);
    // In state 7 the previous frameIndex is kept, which freezes the picture.
    if (this.state != 7) this.frameIndex = data.frames[this.action][this.animTick];
    // Anchor 33 is HCENTER|BOTTOM and 17 is HCENTER|TOP; flag 4 also lifts the sprite by twice a
    // third of the frame height, 20 for a 30-pixel frame.
    g.drawRegion(frame.image, 0, this.frameIndex * this.frameHeight, frame.width, this.frameHeight, this.transform, this.x * Scale.factor, this.y * Scale.factor + this.labelOffset - (data.flag == 4 ? this.frameHeight / 3 << 1 : 0), data.flag != 4 ? 33 : 17);
    super.paint(g);

    int offset = this.frameHeight + 2;
    int screenX = this.x * Scale.factor;
    int screenY = this.y * Scale.factor;
    // Info above the selected monster: progress bar, time left and side icons
    if (Status.selected == this) {
      // The label shows growLeft/60 and growLeft%60 without zero padding, so 90 shows 1:30 and 65
      // shows 1:5.
      int growLeft = MonsterTypes.get(this.typeId).matureMinutes * 60 - this.ageTicks;
      int barExtra = this.stage * 5;
      if (this.ageTicks > MonsterTypes.get(this.typeId).matureMinutes * 60) {
        Painter.fillRect(screenX - (barExtra + 22) * Scale.factor / 2, screenY - (18 + this.labelOffset) * Scale.factor - offset, (barExtra + 22) * Scale.factor, 4 * Scale.factor, 1, g);
        // The inner bar is barExtra+20 wide at progress 100. Stage 2 at progress 50 gives 15,
        // times Scale.factor.
        Painter.fillRect(screenX - (barExtra + 20) * Scale.factor / 2, screenY - (17 + this.labelOffset) * Scale.factor - offset, this.progress * (barExtra + 20) / 100 * Scale.factor, 2 * Scale.factor, 65280, g);
        int lifeDays;
        switch (this.typeId) {
          case 50:
          case 56:
            lifeDays = 7;
            break;
          case 52:
            lifeDays = 20;
            break;
          case 53:
            lifeDays = 15;
            break;
          case 55:
            lifeDays = 10;
            break;
          default:
            lifeDays = 30;
            break;
        }
        int lifeLeft;
        String text;
        // Life is lifeDays*1440 units. More than 1440 left shows whole days; otherwise an a:b
        // split is shown. For type 50 with ageTicks 9000: 10080-9000 = 1080, shown as 18:0.
        if ((lifeLeft = lifeDays * 1440 - this.ageTicks) > 1440) {
          text = "con song " + lifeLeft / 1440 + " ngay";
        } else {
          text = "con song " + lifeLeft / 60 + ":" + lifeLeft % 60;
        }
        GameState.font.draw(g, text, screenX, screenY - (13 + this.labelOffset) * Scale.factor - offset, 2);
      } else {
        Painter.fillRect(screenX - (barExtra + 22) * Scale.factor / 2, screenY - (18 + this.labelOffset) * Scale.factor - offset, (barExtra + 22) * Scale.factor, 4 * Scale.factor, 1, g);
        Painter.fillRect(screenX - (barExtra + 20) * Scale.factor / 2, screenY - (17 + this.labelOffset) * Scale.factor - offset, this.progress * (barExtra + 20) / 100 * Scale.factor, 2 * Scale.factor, 65280, g);
        GameState.font.draw(g, growLeft / 60 + ":" + growLeft % 60, screenX, screenY - (13 + this.labelOffset) * Scale.factor - offset, 2);
      }
      if (this.state == 7) {
        offset = 10;
      }
      if (this.sideIcons[0]) {
        Icons.markers.drawFrame(0, screenX - 10 * Scale.factor, screenY - (22 + this.labelOffset) * Scale.factor - offset, 0, 3, g);
      }
      if (this.sideIcons[1]) {
        Icons.markers.drawFrame(1, screenX + 10 * Scale.factor, screenY - (22 + this.labelOffset) * Scale.factor - offset, 0, 3, g);
      }
    }
  }

  public void updateState()
  {
    // A paused monster skips everything, including the base update, until currentTime has moved
    // more than 10 past pauseStart.
    if (this.paused) {
      if (GameState.currentTime() - this.pauseStart > 10) {
        this.paused = false;
      }return;
    }

    this.animTick += 1;
    if (this.animTick >= 12) this.animTick = 0;

    think();

    if (this.action != 1) {
      if (this.animTick == 0) {
        // Only a roll of exactly 2 keeps idle action 2 with a random mirror; each typeId step
        // above 50 widens the roll range by 5, making that rarer.
        this.action = ((byte)MathUtil.random(5 + (this.typeId - 50) * 5));
        if (this.action != 2) this.action = 0; else {
          this.transform = (byte)MathUtil.randomBetween(0, Entity.mirrorTransform);
        }
      }

      // While delay counts down, the method returns early and the base update is skipped.
      if (this.delay > 0) {
        this.delay -= 1;
        return;
      }

      // destination must already be set here, because it is dereferenced right after.
      onAttack();

      if (this.destination.x > this.x) this.transform = 0; else {
        this.transform = Entity.mirrorTransform;
      }
      aimAtTarget();
      this.action = 1;
    }
    else {
      moveAlongAngle();
    }
    super.updateState();
  }

  public void onAttack()
  {
  }

  public void think() {
  }

  public void moveAlongAngle() {
    // Offsets are measured from startX/startY, not from the current spot, and speed rises by one
    // each call, so the offset grows with the number of moving ticks. The trig values carry a 1024
    // scale that >> 10 removes.
    int offsetX = this.speedFactor * (this.speed * MathUtil.cos(MathUtil.normalizeAngle(this.angle)) >> 10);
    int offsetY = -this.speedFactor * this.speed * MathUtil.sin(MathUtil.normalizeAngle(this.angle)) >> 10;
    // When blocked, one dx/dy step is taken if canMove allows it, and movement then ends at the
    // current spot.
    if (isBlocked(offsetX, offsetY)) {
      if (canMove(offsetX, offsetY)) {
        this.x += this.dx;
        this.y += this.dy;
      }
      stopMoving();
    } else {
      this.x = (this.startX + offsetX);
      this.y = (this.startY + offsetY);
      int traveled = MathUtil.distance(this.startX, this.startY, this.x, this.y);
      this.speed += 1;
      // Movement stops once the straight-line distance from the start exceeds the targetDistance
      // that aimAtTarget measured.
      if (traveled > this.targetDistance) stopMoving();
    }
  }

  public void aimAtTarget() {
    this.targetDistance = MathUtil.distance(this.x, this.y, this.destination.x, this.destination.y);
    this.angle = MathUtil.angleTo(this.destination.x - this.x, -(this.destination.y - this.y));
  }

  public void pickDestination() {
    // Picks a random point on a grid of mapColumns*6 by mapRows*6 cells, scaled by 4, so 10
    // columns give x values up to about 240.
    this.destination = new Particle(MathUtil.random(Status.mapColumns * 6) << 2, MathUtil.random(Status.mapRows * 6) << 2);
  }

  public void stopMoving() {
    // Saving the current spot as the start makes the next moveAlongAngle measure from here, and a
    // zero speed restarts its ramp.
    this.action = 0;
    this.startX = this.x;
    this.startY = this.y;
    this.dx = (this.dy = this.speed = 0);
  }
}
