/*
 * Simulates a line of point segments cast from an avatar. attach fixes two hook points from the
 * owner's outfit frames and starts launchTimer. update then flips the owner's action between 2 and
 * 13 until release puts every segment on hook point 1. After that, each update pulls overstretched
 * segments together, arcs the tail out and marks the line released once nothing moves. Then the
 * tail wanders near where it landed while two rings grow at the hook. pulling shortens the links,
 * and a tethered line that hangs straight becomes settled. paint draws from screenPoints, which
 * mirror segment x by the owner's facing.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

public final class RopeSwing
{
  /**
   * Link length, restored on every release; it becomes 7 after landing, drops to 4 while pulling
   * and to 2 once tethered.
   */
  private static int baseStep = 10;
  private int facing = 1;
  public byte segmentCount = 9;
  public Avatar owner;
  Particle[] segments;
  Particle[] screenPoints;
  private Particle[] hookPoints;
  private int tickCount = 0;
  int stepLength = baseStep;
  /**
   * Vertical step of the flying tail; it starts negative so the tail rises, then grows by 1 per
   * tick into a fall.
   */
  private int dropOffset = -8;
  int released = 0;
  int launchTimer = -1;
  private int trailLimit = 25; int targetId = -1;
  private int wanderTimer;
  boolean pulling = false;
  boolean tethered = false;
  boolean needsRebuild = false;
  private boolean settled = false;
  private Particle[] particles;
  private Particle origin;
  private Particle goal;
  private Particle cursor;
  public static int[] colors = new int[] { 12577266, 10341591 };
  private int swayCounter = 0; private int swayTimer = 0;
  
  private int animFrame = 0;

  public RopeSwing()
  {
    // segments and screenPoints are sized from this value below, so it must not change afterwards.
    this.segmentCount = ((byte)(7 + MathUtil.random(4)));
    
    this.particles = new Particle[2];
    for (int i = 0; i < 2; i++)
      this.particles[i] = new Particle(-10, 0, i * 15);
    this.hookPoints = new Particle[2];
    this.hookPoints[0] = new Particle();
    this.hookPoints[1] = new Particle();
    this.segments = new Particle[this.segmentCount];
    this.screenPoints = new Particle[this.segmentCount];
    for (int i = 0; i < this.segmentCount; i++)
    {
      this.segments[i] = new Particle();
      this.screenPoints[i] = new Particle();
    }
    this.origin = new Particle(0, 0, -1);
    this.goal = new Particle(0, 0, -1);
    this.cursor = new Particle();
  }

  public final void reset()
  {
    this.tickCount = 0;
    this.released = 0;
    this.dropOffset = (-(10 + MathUtil.random(4)));
    this.launchTimer = -1;
    this.pulling = false;
    this.tethered = false;
    this.settled = false;
  }
  
  public final void attach(Avatar hero) {
    this.owner = hero;
    if (hero.transform == 0) this.facing = 1; else {
      this.facing = -1;
    }
    reset();
    this.launchTimer = 0;
    this.targetId = 0;
    // Hook positions come from image slots 3 and 14 of the owner's rope renderer, following linkId
    // to the linked entry when one is set.
    Template entry = Draw.findTemplate(hero.outfitId, 70);
    if (entry.linkId >= 0)
      entry = Draw.getById(entry.linkId);
    ObjectRenderer rope = (ObjectRenderer)entry;
    
    FrameInfo leftHook = Draw.frameInfos[rope.imageIds[3]];
    FrameInfo rightHook = Draw.frameInfos[rope.imageIds[14]];
    int heroX = hero.x;
    int heroY = hero.y + hero.bodyOffsetY;
    
    this.hookPoints[0].x = heroX + rope.offsetX[3] * Scale.factor + leftHook.anchorX * Scale.factor;
    // At Scale.factor 1 there is no lift; each extra factor raises the hook by 5 more.
    this.hookPoints[0].y = heroY + rope.offsetY[3] * Scale.factor - 5 * (Scale.factor - 1);
    this.hookPoints[1].x = heroX + rope.offsetX[14] * Scale.factor + rightHook.anchorX * Scale.factor;
    this.hookPoints[1].y = heroY + rope.offsetY[14] * Scale.factor - 5 * (Scale.factor - 1);
    
    // A z of -1 makes the wander step capture a new origin after landing.
    this.origin.z = -1;
    if (hero.id == HP.hero.id) {
      Hud.clear();
      Hud.show((byte)13);
    }
  }

  public final void release()
  {
    // A non-zero tickCount switches on the segment simulation in update.
    this.tickCount += 1;
    this.stepLength = baseStep;
    for (int i = 0; i < this.segmentCount; i++)
    {
      this.segments[i].x = this.hookPoints[1].x;
      this.segments[i].y = this.hookPoints[1].y;
    }
  }
  
  public final void grab(int side)
  {
    // Pins the first segment to a hook point and sets the matching owner action: 13 for side 1 and
    // 2 for side 0.
    this.segments[0].x = this.hookPoints[side].x;
    this.segments[0].y = this.hookPoints[side].y;
    if (side == 1) this.owner.action = 13; else
      this.owner.action = 2;
  }

  public final void update() {
    if (this.owner == null) return;
    this.animFrame += 1;
    if (this.animFrame >= 6) this.animFrame = 0;
    if (this.tickCount != 0) {
      int segDist;
      if (this.released == 1) {
        // Once landed, all segments except the first and the last two sink 6 per tick, and the
        // constraint passes pull them back, so the line sags.
        for (int i = 1; i < this.segmentCount - 2; i++) {
          this.segments[i].y += 6;
        }
        // Sway runs only on a settled line with a target: one tick 6 left, three ticks (counter 5
        // to 7) 6 right, then a pause until swayTimer drops below 0.
        if ((this.settled) && (this.targetId > 0)) {
          this.swayCounter += 1;
          if (this.swayCounter < 2) {
            for (int i = 1; i < this.segmentCount; i++) {
              this.segments[i].x -= 6;
            }
          }
          else if ((this.swayCounter > 4) && (this.swayCounter < 8)) {
            for (int i = 1; i < this.segmentCount; i++) {
              this.segments[i].x += 6;
            }
          }
          else if (this.swayCounter > 14) {
            this.swayTimer -= 1;
            if (this.swayTimer < 0) {
              this.swayCounter = 0;
              this.swayTimer = MathUtil.random(20);
            }
          }
        }
        else this.swayTimer = MathUtil.random(20);
        
        // Shortens the links to 7 once on landing; later pulling lowers stepLength below baseStep,
        // so this check does not reset it.
        if (this.stepLength == baseStep) {
          this.stepLength = 7;
        }
      }
      
      int anyMoved = 0;
      
      int lastSeg = this.segmentCount - 1;
      int anchorOffset = 1;
      if (this.tethered) anchorOffset = 0;
      // Pull each overstretched segment back toward the one before it
      for (int i = 1; i < this.segmentCount - this.released * anchorOffset; i++)
      {
        // A tolerance of 1 avoids constant tiny corrections. For example, a distance of 16 with
        // stepLength 10 moves segment i 6 toward i-1, within trig rounding.
        if ((segDist = MathUtil.distance(this.segments[i].x, this.segments[i].y, this.segments[(i - 1)].x, this.segments[(i - 1)].y)) > this.stepLength + 1) {
          anyMoved = 1;
          int excess = segDist - this.stepLength;
          int angle = MathUtil.angleTo(this.segments[(i - 1)].x - this.segments[i].x, 
            -(this.segments[(i - 1)].y - this.segments[i].y));
          int dx = excess * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> 10;
          int dy = -(excess * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> 10;
          this.segments[i].x += dx;
          this.segments[i].y += dy;
        }
      }
      // While the tail is above the owner's body level plus 5, it flies 10 to the right and by
      // dropOffset vertically; starting from -10, the steps are -10, -9 and so on, then positive,
      // giving an arc.
      if (this.segments[lastSeg].y < this.owner.y + this.owner.bodyOffsetY + 5) {
        this.segments[lastSeg].x += 10;
        this.segments[lastSeg].y += this.dropOffset;
        this.dropOffset += 1;
      }
      if (!this.tethered)
        // Same constraint, walking back from the free end
        for (int i = lastSeg - 1; i > 0; i--)
        {
          if ((segDist = MathUtil.distance(this.segments[i].x, this.segments[i].y, this.segments[(i + 1)].x, this.segments[(i + 1)].y)) > this.stepLength + 1) {
            anyMoved = 1;
            int angle = MathUtil.angleTo(this.segments[(i + 1)].x - this.segments[i].x, 
              -(this.segments[(i + 1)].y - this.segments[i].y));
            int excess = segDist - this.stepLength;
            int dx = excess * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> 10;
            int dy = -(excess * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> 10;
            this.segments[i].x += dx;
            this.segments[i].y += dy;
          }
        }
      // When no segment moved in either pass, the line is at rest and counts as landed.
      if (anyMoved == 0) {
        this.released = 1;
      }
    }
    
    if (this.launchTimer != -1)
    {
      this.launchTimer += 1;
      // Every fourth tick the owner's action flips between 2 and 13; release fires only on a flip
      // from 2 to 13 after launchTimer passes 16.
      if (GameState.tick % 4 == 2) {
        if (this.owner.action == 2) {
          this.owner.action = 13;
          if (this.launchTimer > 16) {
            release();
            this.launchTimer = -1;
          }
        } else {
          this.owner.action = 2;
        }
      }
    }
    
    if (this.pulling)
    {
      // Pulling shortens the links by 1 every sixth tick, down to 4.
      if ((this.stepLength > 4) && (GameState.tick % 6 == 3))
        this.stepLength -= 1;
      // Owners other than the local hero alternate grab sides, which flips their action each time.
      if ((!this.tethered) && (GameState.tick % 6 == 3) && (this.owner != HP.hero))
      {
        if (this.owner.action == 2) grab(1); else
          grab(0);
      }
      if ((this.tethered) && (this.stepLength <= 4)) {
        this.stepLength = 2;
        int bentLinks = 0;
        // Counts links whose ends differ in x by more than 1. Zero means the line hangs straight,
        // so it becomes settled and origin.z becomes -2, which keeps the wander step from
        // recapturing it.
        if (!this.settled) {
          for (int i = 0; i < this.segmentCount - 1; i++) {
            Particle n1 = this.segments[i];
            Particle n2 = this.segments[(i + 1)];
            if (MathUtil.abs(n2.x - n1.x) > 1) bentLinks++;
          }
        }
        if ((bentLinks == 0) && (!this.settled)) {
          this.origin.z = -2;
          this.settled = true;
        }
      }
    }
    
    // Re-attaches only once the owner's action is 2 or 13.
    if ((this.needsRebuild) && 
      (!
      (this.owner.action == 2) ? 
      this.owner.action == 13 : true)) { attach(this.owner);
      this.needsRebuild = false;
    }
    
    if (this.released != 0) {
      for (int i = 0; i < 2; i++) {
        // A ring whose size wrapped to 0, or that was never placed, restarts at the hook point
        // screenPoints[segmentCount-2].
        if ((this.particles[i].z == 0) || (this.particles[i].x == -10)) {
          this.particles[i].x = this.screenPoints[(this.segmentCount - 2)].x;
          this.particles[i].y = this.screenPoints[(this.segmentCount - 2)].y;
        }
        if (this.pulling) {
          this.particles[i].z += 2;
        } else {
          this.particles[i].z += 1;
        }
        // Rings grow by 1 per tick, or 2 while pulling, and reset past 25, or past 35 while
        // pulling.
        if (this.particles[i].z > this.trailLimit + (this.pulling ? 10 : 0))
          this.particles[i].z = 0;
      }
    }
    if (!this.tethered) {
      if (this.released == 1) {
        // On the first landed tick, origin, goal and cursor all take the tail position; with
        // wanderTimer at -1 and zero distance, the reached-goal step below runs at once.
        if (this.origin.z == -1) {
          this.origin.x = this.goal.x = this.cursor.x = this.segments[(this.segmentCount - 1)].x;
          this.origin.y = this.goal.y = this.cursor.y = this.segments[(this.segmentCount - 1)].y;
          this.origin.z = 0;
          this.wanderTimer = -1;
        }
        int diffX = this.cursor.x - this.goal.x;
        int diffY = this.cursor.y - this.goal.y;
        if (this.wanderTimer > 0) this.wanderTimer -= 1;
        // The cursor moves one unit per axis on odd ticks, only after the wait is over or while
        // pulling, and drags the tail with it.
        if (((this.wanderTimer <= 0) || (this.pulling)) && (GameState.tick % 2 == 1)) {
          if (MathUtil.abs(diffX) > 0) {
            if (diffX > 0) this.cursor.x -= 1; else {
              this.cursor.x += 1;
            }
            this.segments[(this.segmentCount - 1)].x = this.cursor.x;
          }
          if (MathUtil.abs(diffY) > 0) {
            if (diffY > 0) this.cursor.y -= 1; else {
              this.cursor.y += 1;
            }
            this.segments[(this.segmentCount - 1)].y = this.cursor.y;
          }
        }
        
        // Goal reached: wait a while, then pick a new spot near the origin
        if ((MathUtil.abs(diffX) <= 0) && (MathUtil.abs(diffY) <= 0))
        {
          // Waits 50 plus random(100) ticks, then sets a new goal within 10 either side of origin
          // x, at origin y plus random(6).
          this.wanderTimer = (50 + MathUtil.random(100));
          this.goal.x = (this.origin.x + 10 - MathUtil.random(20));
          this.goal.y = (this.origin.y + MathUtil.random(6));
        }
      }
    }

    if (this.owner.transform == 0) this.facing = 1; else {
      this.facing = -1;
    }
    for (int i = 0; i < this.segmentCount; i++) {
      // Screen x mirrors each segment around the owner by facing and adds the owner x scaled by
      // Scale.factor; y is copied unchanged.
      int offsetX = this.segments[i].x - this.owner.x;
      // The hook point follows only when it drifts by more than 1, so it does not jitter by a
      // pixel.
      if (
        (i != this.segmentCount - 2) || 
        (MathUtil.abs(this.screenPoints[i].x - (this.owner.x * Scale.factor + this.facing * offsetX)) > 1))
      {
        this.screenPoints[i].x = (this.owner.x * Scale.factor + this.facing * offsetX);
      }
      this.screenPoints[i].y = this.segments[i].y;
    }
  }

  public final void paint(Graphics g)
  {
    if ((this.needsRebuild) || (this.launchTimer != -1)) return;
    // With Scale.factor above 1, drawing is shifted by owner.y and shifted back at the end, so
    // both translates must stay paired.
    if (Scale.factor > 1) g.translate(0, this.owner.y);
    if ((this.released != 0) && (!this.tethered) && 
      (this.particles[0].x > 0) && (this.particles[0].x > Camera.getInstance().x) && 
      (this.particles[0].x < Camera.getInstance().x + GameState.screenWidth)) {
      g.setColor(colors[Status.theme]);
      for (int i = 0; i < 2; i++)
        g.drawRoundRect(this.particles[i].x - this.particles[i].z / 2, this.particles[i].y - this.particles[i].z / 4, this.particles[i].z, this.particles[i].z / 2, this.particles[i].z, this.particles[i].z);
    }
    g.setColor(8685448);
    if (((this.screenPoints[0].x > Camera.getInstance().x) && (this.screenPoints[0].x < Camera.getInstance().x + GameState.screenWidth)) || ((this.screenPoints[(this.segmentCount - 1)].x > Camera.getInstance().x) && (this.screenPoints[(this.segmentCount - 1)].x < Camera.getInstance().x + GameState.screenWidth)))
    {
      // A landed line draws one link fewer, and a link is drawn only while its next point's y
      // stays under owner.y + bodyOffsetY + 20.
      for (int i = 0; i < this.segmentCount - 1 - this.released; i++) {
        if (this.screenPoints[(i + 1)].y < this.owner.y + this.owner.bodyOffsetY + 20) {
          g.drawLine(this.screenPoints[i].x, this.screenPoints[i].y, this.screenPoints[(i + 1)].x, this.screenPoints[(i + 1)].y);
        }
      }
      if (this.released == 0)
      {
        if (this.screenPoints[(this.segmentCount - 1)].y < this.owner.y + this.owner.bodyOffsetY + 10)
          Painter.fillRect(this.screenPoints[(this.segmentCount - 1)].x, this.screenPoints[(this.segmentCount - 1)].y, 2, 2, 0, g);
      }
      g.drawImage(Resources.getInstance().hookImage, this.screenPoints[(this.segmentCount - 2)].x, this.screenPoints[(this.segmentCount - 2)].y, 3);
      if ((this.tethered) && (this.targetId > 0)) {
        // animFrame runs from 0 to 5, so animFrame/3 picks frame 0 or 1.
        Resources.getInstance().splashSprite.drawFrame(0 + this.animFrame / 3, this.screenPoints[(this.segmentCount - 2)].x + 2, this.screenPoints[(this.segmentCount - 2)].y + 4, 0, 24, g);
        // The sign post for targetId shows only when tick%10 is 6 to 9, so it blinks.
        if (GameState.tick % 10 > 5) {
          SignPost salePost = (SignPost)Draw.getById((short)this.targetId);
          if (salePost != null)
            salePost.draw(g, this.owner.x * Scale.factor, this.owner.y - 55 * Scale.factor, 3);
        }
      }
    }
    if (Scale.factor > 1) g.translate(0, -this.owner.y);
  }
}
