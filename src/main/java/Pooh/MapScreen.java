/*
 * Shows a scrolling tile map of selectable items and moves one shared camera by drag, fling, tap
 * and keys. loadLevel stores the map, items and parent menu, and updateLayout derives the centring
 * offsets and scroll limits. Both must run before onShow, update or paint, because items and
 * tileMap are only set there. Each update turns pointer and key input into targetX/targetY, and
 * updateScroll moves cameraX/cameraY toward them with fling decay and a spring. paintLevel draws
 * tiles, item markers, labels and drifting particles in map pixels, shifted by the offsets and the
 * camera.
 */
package Pooh;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class MapScreen extends BaseCanvas
{

	/**
	 * Set by getInstance on its first call; the same object is returned afterwards.
	 */
	public static MapScreen instance;

	private SpriteSheet tileSet;
	public SpriteSheet upArrow;
	private byte[] tileMap;
	private Vector items;

	/**
	 * Map width in tiles; loadLevel always sets it to 34, and tileRows is derived from it.
	 */
	private byte tilesPerRow;
	private byte tileRows;
	private byte tileSize = 16;

	public int offsetX;  // x offset to draw borders and centre level
	public int offsetY;

	/**
	 * Static images loaded by the constructor: the marker for unselected items and the highlight
	 * for the selected one.
	 */
	private static Image itemImage;
	private static Image selectedImage;
	public int selectedIndex;
	/**
	 * targetX/targetY are where the camera should settle, and cameraX/cameraY are the current
	 * scroll in pixels. updateScroll clamps both pairs to 0..maxScroll every frame. velocity keeps
	 * the four-bit remainder of each spring step, and maxScroll is the map size minus the screen
	 * size, never below 0.
	 */
	private static int targetX;
	public static int cameraX;
	private static int velocityX;
	private static int forceX;
	private static int maxScrollX;
	private static int targetY;
	public static int cameraY;
	private static int velocityY;
	private static int forceY;
	private static int maxScrollY;

	public Action handler;

	public static String title;
	private boolean dragging;

	public static Image[] particleImages = new Image[2];
	private static Vector particles = new Vector();
	public static boolean showHints = false;
	private static SpriteSheet hintSprite;
	public MenuItem menu;
	private MenuItem parentMenu;
	/**
	 * Fling speeds times ten; updateScroll adds a tenth of each to the camera every frame and
	 * removes a tenth.
	 */
	private int flingY;
	private int flingX;
	/**
	 * Camera position when the current drag began; the drag offset is added to it.
	 */
	private int dragStartX, dragStartY;
	/**
	 * Set when a key moves the selection this frame, so that update recentres the camera.
	 */
	boolean dirty = false;
	/**
	 * Pointer position and frameCounter at the last sample taken while dragging, used to measure
	 * fling speed on release.
	 */
	private int sampleY;
	private int sampleX;
	private long touchStartFrame;
	private long frameCounter;

	/**
	 * Lazy getter for the singleton instance.
	 */
	public static MapScreen getInstance()
	{
		if (instance == null)
		{
			instance = new MapScreen();
		}
		return instance;
	}

	public final void onShow()
	{
		super.onShow();

		if (!Config.ready)
		{
			GameState.refresh();
		}
		if (Status.pendingId != -1)
		{
			GameState.refresh();
		}

		// The soft menu is restored on every show, unless tutorial mode below clears it again.
		softMenu = menu;

		if (GameState.tutorialMode)
		{
			GameState.tutorial = new Tutorial();
			GameState.tutorial.start();
			softMenu = null;
		}
		else
		{
			// Music only restarts once showCount is above zero.
			if (BaseCanvas.showCount > 0)
			{
				AudioPlayer.getInstance().play(GameState.currentTrack);
			}
		}

		if (GameState.playMode == 0)
		{
			GameState.playMode = 1;
		}

		// Queued entries are dropped before the camera is centred on the current selection.
		GameState.queue.removeAllElements();

		// Needs loadLevel to have run, since items is only assigned there.
		centerOnSelected();
		Hud.selected = -1;
	}

	public MapScreen()
	{
		// Each ImageLoader.open is paired with a close after the loads from that image set.
		ImageLoader.open(Text.mapImages);
		upArrow =
			SpriteSheet.create("up", 13 * Scale.factor, 11 * Scale.factor);
		ImageLoader.close();

		ImageLoader.open(Text.uiImages);
		itemImage = ImageLoader.load("sIc");
		selectedImage = ImageLoader.load("b_p");
		ImageLoader.close();


		// The root soft menu uses id 0, which handleOption turns into the popup of options.
		menu = new MenuItem(Text.menu , 0);
		softMenu = menu;
	}

	/**
	 * Handles choosing a menu option.
	 */
	public final void handleOption(int id, int param)
	{
		switch (id)
		{
			case 0:
				// Options are offered only when no tutorial exists or it is not modal.
				if (GameState.tutorial == null
						|| !Tutorial.modal)
				{
					Vector options = new Vector();

					// Only role 0 gets the HUD's own menu entry, placed first.
					if (GameState.role == 0)
					{
						options.addElement(Hud.getInstance().menuItem);

					}
					// Ids 1 to 6 here match cases of handleAction.
					options.addElement(new MenuItem(Text.dialogOption, 1));
					options.addElement(new MenuItem(Text.requestOption, 2));
					options.addElement(new MenuItem(Text.listOption, 3));
					options.addElement(new MenuItem(Text.formOption, 4));
					options.addElement(new MenuItem(Text.sendAllOption, 5));
					options.addElement(new MenuItem(Text.settingsOption, 6));

					PopupMenu.getInstance().show(options, 0);
					
				}
				break;

			case 1:
				// Closing the HUD also drops the hint sprite that loadLevel loaded.
				Hud.getInstance().hide();
				hintSprite = null;
				break;
		}
	}

	public final void handleAction(int action, int unused)
	{
		switch (action)
		{
			case 1:
				Dialog.getInstance().show();
				break;
			case 2:
				Messenger.getInstance().send((byte) 6, "");
				break;
			case 3:
				Hud.getInstance().showList();
				break;
			case 4:
				Form form = new Form(Text.formTitle);

				// Phone-number field of up to 50 characters; the CommandHandler is given the OK
				// command and this field.
				TextField tf = new TextField(Text.fieldLabel, "",
						50, TextField.PHONENUMBER);
				form.append(tf);
				form.append(Text.formHint);
				Command postCommand = new Command(Text.ok, Command.OK,
						1);
				form.addCommand(postCommand);
				form.addCommand(new Command(Text.back, Command.BACK, 1));
				form.setCommandListener(new CommandHandler(postCommand, tf));

				// The form replaces this canvas on the display.
				Display.getDisplay(Midlet.midlet).setCurrent(form);
				break;
			case 5:
				Messenger.getInstance().send((byte) 3, null);
				break;
			case 6:
				Hud.getInstance().showSettings();
				break;
			case 7:
				// Restarts the tutorial from its reset state and hides the soft menu, as onShow
				// does in tutorial mode.
				Tutorial.reset();
				GameState.tutorial = new Tutorial();
				GameState.tutorial.start();
				softMenu = null;
				break;

		}
	}

	/**
	 * Initialises the Level with a map and item images.
	 * 
	 * @param tilesRef
	 *            A SpriteSheet object containing a set of images to display.
	 * @param map
	 *            The tile indices of the map, row by row.
	 * @param items
	 *            A vector containing Items.
	 * @param tileSize
	 *            The size of the tiles.
	 * @param parent
	 *            The menu item confirmed by tapping the selected item.
	 */
	public final void loadLevel(SpriteSheet tilesRef, byte[] map, Vector items, int tileSize, MenuItem parent)
	{
		Draw.setup((short) 839);
		GameState.mainScreen.busy = false;
		this.tileSize = (byte) tileSize;
		this.tileSet = tilesRef;
		this.tileMap = map;
		this.items = items;
		this.tilesPerRow = 34;
		this.parentMenu = parent;
		// Only role 0 uses the parent menu as the back target.
		if (GameState.role == 0)
		{
			backMenu = parent;
		}
		// Rows are the map length divided by 34; e.g. 544 bytes give 16 rows.
		this.tileRows = (byte) (map.length / this.tilesPerRow);
		super.focusItem = null;
		// updateLayout must follow the size assignments, because the offsets and scroll limits
		// depend on them.
		updateLayout();

		// Clearing handler lets update use key navigation instead of running an action each frame.
		this.handler = null;

		particles.removeAllElements();
		int i;
		// Seven particles are spread across the map: particle i starts at x = 50 plus i tenths of
		// the map width, e.g. 50 + 2*34*16/10 = 158 for i = 2.
		for (i = 0; i < 7; i++)
		{
			particles.addElement(new Particle(50 + (i * this.tilesPerRow * this.tileSize / 10), 20 + MathUtil.random(10)
					* (this.tileRows * this.tileSize / 10), MathUtil.random(2)));
		}

		// Selection restarts at the first item, and the camera jumps to the origin before
		// centring, so the spring moves it from there.
		selectedIndex = 0;
		targetX = cameraX = 0; // reset the camera
		cameraY = 0;
		targetY = cameraY = 0;
		centerOnSelected();

		// The hint sheet is loaded only when hints are on; paintLevel draws from it only under the
		// same flag.
		if (showHints)
		{
			ImageLoader.open(Text.uiImages);
			hintSprite = new SpriteSheet(ImageLoader.load("k"), 40 * Scale.factor, 40 * Scale.factor);
			ImageLoader.close();
		}
	}

	public final void updateLayout()
	{
		// The offsets centre a map smaller than the screen, leaving the softkey height out
		// vertically; a larger map gets 0. Example: a 240 px width with 34 tiles of 16 px gives
		// (240 - 544) / 2 = -152, clamped to 0, and maxScrollX = 544 - 240 = 304.
		this.offsetX = (GameState.screenWidth - (this.tilesPerRow * this.tileSize)) / 2;
		this.offsetY = ((GameState.screenHeight - GameState.softkeyHeight) - (this.tileRows * this.tileSize)) / 2;
		if (this.offsetX < 0)
		{
			this.offsetX = 0;
		}
		if (this.offsetY < 0)
		{
			this.offsetY = 0;
		}
		maxScrollX = (this.tilesPerRow * this.tileSize) - GameState.screenWidth;
		maxScrollY = (this.tileRows * this.tileSize) - GameState.screenHeight;

		// A map that fits the screen cannot scroll, so the limit and the camera are both held at
		// 0.
		if (maxScrollX < 0)
		{
			cameraX = 0;
			maxScrollX = 0;
		}
		if (maxScrollY < 0)
		{
			cameraY = 0;
			maxScrollY = 0;
		}
	}

	public final void updateScroll()
	{
		// A fling moves the camera by a tenth of flingY and removes a tenth each frame; e.g. 200
		// gives steps of 20, 18, 16 and so on, and it stops once its size is below 10.
		if (flingY != 0)
		{
			// Past an edge, a quarter of the fling is removed and a twentieth added first, so it
			// dies faster there.
			if (cameraY < 0 || cameraY > maxScrollY)
			{
				flingY -= flingY / 4;
				cameraY += flingY / 20;
				if ((flingY / 10) <= 1)
				{
					flingY = 0;
				}
			}
			cameraY += flingY / 10;
			flingY -= flingY / 10;
			targetY = cameraY;
			if ((flingY / 10) == 0)
			{
				flingY = 0;
			}
		}
		// Out of bounds, the target is set to the nearest edge and the fling ends.
		if (cameraY < 0)
		{
			targetY = 0;
			flingY = 0;
		}
		else
		{
			if (cameraY > maxScrollY)
			{
				targetY = maxScrollY;
				flingY = 0;
			}
		}
		if (flingX != 0)
		{
			if (cameraX < 0 || cameraX > maxScrollX)
			{
				flingX -= flingX / 4;
				cameraX += flingX / 20;
				if ((flingX / 10) <= 1)
				{
					flingX = 0;
				}
			}
			cameraX += flingX / 10;
			flingX -= flingX / 10;
			targetX = cameraX;
			if ((flingX / 10) == 0)
			{
				flingX = 0;
			}
		}
		if (cameraX < 0)
		{
			targetX = 0;
			flingX = 0;
		}
		else
		{
			if (cameraX > maxScrollX)
			{
				targetX = maxScrollX;
				flingX = 0;
			}
		}
		// Map scroll
		if (cameraY != targetY)
		{
			// spring the camera towards its target
			forceY = 4 * (targetY - cameraY);
			// Adding four times the gap to the velocity and shifting right by four moves the
			// camera a quarter of the gap per frame, while the masked low four bits carry over.
			// Example: gap 100 with velocity 0 gives 400, a 25 px step and remainder 0; gap 75
			// then gives 300, an 18 px step and remainder 12.
			velocityY = velocityY + forceY;
			cameraY += velocityY >> 4;
			velocityY = velocityY & 15;
		}
		if (cameraX != targetX)
		{
			forceX = 4 * (targetX - cameraX);
			velocityX = velocityX + forceX;
			cameraX = cameraX + (velocityX >> 4);
			velocityX = velocityX & 15;
		}

		// Camera and target are clamped to the scroll range every frame, whatever the fling or
		// spring did.
		if (targetY < 0 || cameraY < 0)
		{
			cameraY = 0;
			targetY = 0;
		}
		if (targetY > maxScrollY || cameraY > maxScrollY)
		{
			cameraY = maxScrollY;
			targetY = cameraY;
		}

		if (targetX < 0 || cameraX < 0)
		{
			cameraX = 0;
			targetX = 0;
		}
		if (targetX > maxScrollX || cameraX > maxScrollX)
		{
			cameraX = maxScrollX;
			targetX = cameraX;
		}
		// Update particles
		for (int i = 0; i < particles.size(); i++)
		{
			Particle p = (Particle) particles.elementAt(i);
			// Particles drift left by their kind, plus one extra pixel on ticks where tick % 5 is
			// 1.
			p.x -= p.kind + ((GameState.tick % 5 == 1) ? 1 : 0);
			// Once more than 50 px past the left edge, a particle respawns right of the map at a
			// random multiple of 50 px, with a new height and kind.
			if (p.x < (-offsetX - 50))
			{
				p.x = offsetX + (MathUtil.random(4) * 50) + (this.tilesPerRow * this.tileSize);
				p.y = 10 + MathUtil.random(10) * (this.tileRows * this.tileSize / 10);
				p.kind = MathUtil.random(2);
			}
		}
	}

	public static void initCodes()
	{
		// Hud.code is derived from the current title, so title should be set before this runs.
		Inventory.code = "e";
		Panel.code = "f";
		Labels.code = "a";
		Hud.code =	GameState.encode(title, -2);
	}

	public final void update()
	{
		// frameCounter counts update calls, and flings are timed against touchStartFrame.
		this.frameCounter++;

		// While a modal tutorial is up, the base update is skipped.
		if (GameState.tutorial == null || !Tutorial.modal)
		{
			super.update();
		}
		this.dirty = false; // reset selection change flag

		// Pointer handling applies only inside the top viewHeight pixels.
		if (GameState.pointerIn(0, 0, GameState.screenWidth, GameState.viewHeight))
		{
			int dragX = GameState.dragOffsetX();
			int dragY = GameState.dragOffsetY();

			// Standard map interaction
			if (GameState.tutorial == null && GameState.pressed)
			{
				// A press on an item selects it and ends this update; pressed is cleared so it is
				// handled once. The hit box is 48 by 56 scaled pixels, centred on the item's tile
				// and ending at the tile's top edge, shifted by the offsets and the camera.
				GameState.pressed = false;
				for (int i = 0; i < this.items.size(); i++)
				{
					Item item = (Item) this.items.elementAt(i);
					if (GameState.pointerIn((this.offsetX + (item.x * this.tileSize) + (this.tileSize / 2) - (24 * Scale.factor) - cameraX),
							(this.offsetY + (item.y * this.tileSize) - (56 * Scale.factor) - cameraY), 48 * Scale.factor, 56 * Scale.factor))
					{
						selectedIndex = i;
						return;
					}
				}
			}

			// Touch-panning handling!
			if (GameState.dragging)
			{
				// Sampling only every third tick measures fling speed over the last few frames.
				if (GameState.tick % 3 == 0)
				{
					this.sampleY = GameState.pointerY;
					this.sampleX = GameState.pointerX;
					this.touchStartFrame = this.frameCounter;
				}
				// Dragging cancels any fling, and the camera follows the pointer exactly because
				// target and camera are set together after clamping.
				flingY = 0;
				flingX = 0;
				// The first drag frame records the camera position that the drag offset is
				// measured from.
				if (!dragging)
				{ // started dragging
					dragging = true;
					dragStartX = cameraX;
					dragStartY = cameraY;
				}
				targetY = dragStartY + dragY;
				targetX = dragStartX + dragX;
				clampCamera();
				cameraY = targetY;
				cameraX = targetX;
			}
			if (GameState.released)
			{
				// dragging has stopped
				int duration = (int) (this.frameCounter - this.touchStartFrame);
				// duration is the number of frames since the last sample. A release within 10
				// frames flings at (distance / duration) * 10, e.g. 30 px over 3 frames gives 100.
				// The division is integer, so 5 px over 6 frames gives 0.
				int movedY = this.sampleY - GameState.pointerY;
				if (duration < 10)
				{
					// A fling starts only while the target is inside the scroll range.
					if ((targetY >= 0) && (targetY < MapScreen.maxScrollY))
					{
						flingY = (movedY / duration) * 10;
					}
					int movedX = this.sampleX - GameState.pointerX;
					if ((targetX >= 0) && (targetX < MapScreen.maxScrollX))
					{
						flingX = (movedX / duration) * 10;
					}
				}
				this.touchStartFrame = -1;
				dragging = false;
				// A release that moved under 10 px both ways counts as a tap. On the selected item
				// it confirms the parent menu; elsewhere it centres the target on the tapped
				// point.
				if ((MathUtil.abs(dragX) < 10) && (MathUtil.abs(dragY) < 10))
				{
					Item item = (Item) this.items.elementAt(this.selectedIndex);
					if (GameState.pointerIn(
							(this.offsetX + (item.x * this.tileSize) + (this.tileSize / 2) - (24 * Scale.factor) - cameraX),
							(this.offsetY + (item.y * this.tileSize) - (56 * Scale.factor) - cameraY), 48 * Scale.factor, 56 * Scale.factor))

					{
						this.parentMenu.confirm();
						return;
					}
					// Pointer plus camera gives the map point, and subtracting the screen centre
					// puts that point mid-screen.
					targetX = GameState.pointerX + cameraX - GameState.centerX;
					targetY = GameState.pointerY + cameraY - GameState.centerY;
					clampCamera();
				}
			}
		}
		// Keys move the selection only while no handler is set; a set handler runs every update
		// instead, unless a tutorial exists.
		if (this.handler == null)
		{
			if (GameState.keyPressed[2] || GameState.keyPressed[4])
			{

				// Keys 2 or 4 step back and keys 8 or 6 step forward, both wrapping; e.g. with 5
				// items, stepping back from 0 gives 4.
				this.selectedIndex -= 1;
				if (this.selectedIndex < 0)
				{
					this.selectedIndex = this.items.size() - 1;
				}
				this.dirty = true;

			}
			else
			{
				if (GameState.keyPressed[8] || GameState.keyPressed[6])
				{
					this.selectedIndex += 1;
					if (this.selectedIndex >= this.items.size())
					{
						this.selectedIndex = 0;
					}
					this.dirty = true;

				}
			}
		}
		else
		{
			if (GameState.tutorial == null)
			{
				this.handler.execute();
			}
		}
		// recentre the camera on a new selection
		if (this.dirty)
		{
			centerOnSelected();
		}
		// updateScroll runs every frame after any new target, so the springs, flings and particles
		// keep moving.
		updateScroll();
	}

	private void centerOnSelected()
	{
		// The target puts the item's tile corner mid-screen, leaving out the offsets; e.g. item.x
		// 20 with 16 px tiles on a 240 px screen gives 320 - 120 = 200, then clamped.
		Item item = (Item) this.items.elementAt(this.selectedIndex);
		targetX = (item.x * this.tileSize) - (GameState.screenWidth / 2);
		targetY = (item.y * this.tileSize) - (GameState.screenHeight / 2);
		clampCamera();
	}

	private static void clampCamera()
	{
		// Only the targets change here; callers either copy them into the camera or let
		// updateScroll approach them.
		if (targetY < 0)
		{
			targetY = 0;
		}

		if (targetY > maxScrollY)
		{
			targetY = maxScrollY;
		}

		if (targetX < 0)
		{
			targetX = 0;
		}

		if (targetX > maxScrollX)
		{
			targetX = maxScrollX;
		}
	}

	public final void paint(Graphics g)
	{
		paintLevel(g);
		// The level is always drawn, but the base overlay is skipped while a tutorial is modal.
		if (GameState.tutorial == null || !Tutorial.modal)
		{
			super.paint(g);
		}

	}

	public final void paintLevel(Graphics g)
	{
		GameState.resetGraphics(g);
		// fill background
		g.setColor(0);
		g.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);

		// draw level
		g.translate(offsetX, offsetY);
		// After both translations, map pixel coordinates can be drawn directly.
		g.translate(-cameraX, -cameraY);

		for (int i = 0; i < this.tileMap.length; i++)
		{
			// A tile index splits into sheet row and column; e.g. index 10 on an 8-column sheet is
			// row 1, column 2.
			byte tileIndex = tileMap[i];

			// points to current tile in SpriteSheet
			int row = tileIndex / this.tileSet.columns;
			int col = tileIndex % this.tileSet.columns;

			// Map index i sits at column i % 34 and row i / 34; e.g. i = 70 is column 2, row 2.
			int tileX = (i % this.tilesPerRow) * this.tileSize;
			int tileY = (i / this.tilesPerRow) * this.tileSize;

			this.tileSet.drawTile(row, col, tileX, tileY, g);
		}

		// draw place, or interaction
		for (int i = 0; i < this.items.size(); i++)
		{
			Item item = (Item) this.items.elementAt(i);

			// The selected item gets the highlight anchored at the middle of its tile's top edge,
			// and above it either hint frame i or the item's own icon.
			if (i == this.selectedIndex)
			{
				g.drawImage(selectedImage, item.x * this.tileSize
						+ (this.tileSize / 2), item.y
						* this.tileSize, Graphics.HCENTER | Graphics.BOTTOM);

				if (showHints)
				{

					hintSprite.drawFrame(i, item.x * this.tileSize + (this.tileSize / 2), item.y * this.tileSize
							- (12 * Scale.factor), 0, Graphics.HCENTER | Graphics.BOTTOM, g);
				}
				else
				{
					// Draw the item's icon above the highlighted item.
					Draw
							.draw(g, item.icon, item.x * this.tileSize
									+ (this.tileSize / 2), item.y * this.tileSize
									- (12 * Scale.factor), Graphics.HCENTER | Graphics.BOTTOM);
				}
			}
			else
			{
				// draw floating item
				g.drawImage(itemImage, item.x * this.tileSize
						+ (this.tileSize / 2), (item.y * this.tileSize)
						- (item.bobFrame / 3), Graphics.HCENTER | Graphics.BOTTOM);
				// bobFrame cycles from 0 to 8 once per paint, so the marker rises 0, 1 or 2 px
				// (bobFrame / 3).
				item.bobFrame += 1;
				if (item.bobFrame >= 9)
				{
					item.bobFrame = 0;
				}
			}
		}

		paintStickerNames(g);

		// draw particles
		for (int i = 0; i < particles.size(); i++)
		{
			Particle p = (Particle) particles.elementAt(i);
			// Particles are drawn only within 30 px sideways and 20 px vertically of the camera
			// view.
			if (p.x > cameraX - 30 && p.x < cameraX + 30 + GameState.screenWidth)
			{
				if (p.y > cameraY - 20 && p.y < cameraY + 20 + GameState.viewHeight)
				{
					g.drawImage(particleImages[p.kind], p.x, p.y, Graphics.HCENTER
								| Graphics.VCENTER);
				}
			}
		}
		GameState.resetGraphics(g);
	}

	private void paintStickerNames(Graphics graphics)
	{
		// Render each item's label, clamped to stay within the visible part
		// of the map.
		for (int i = 0; i < items.size(); i++)
		{
			Item item = (Item) this.items.elementAt(i);
			// Labels start at the item's tile corner and are pushed into a band 50 px below the
			// view's top, 20 px above its bottom, 20 px from its left and 47 px from its right;
			// e.g. cameraX 100 and itemX 40 give 120.
			int itemX = item.x * tileSize;
			int itemY = item.y * tileSize;
			if (itemY < cameraY + 50)
			{
				itemY = cameraY + 50;
			}
			if (itemY > cameraY + GameState.screenHeight - 20)
			{
				itemY = cameraY + GameState.screenHeight - 20;
			}
			if (itemX < cameraX + 20)
			{
				itemX = cameraX + 20;
			}
			if (itemX > cameraX + GameState.screenWidth - 47)
			{
				itemX = cameraX + GameState.screenWidth - 47;
			}

			// The selected item's label is drawn higher.
			int y = itemY - (i == selectedIndex ? 70 * Scale.factor : 35 * Scale.factor);
			// Follow the item's floating movement
			y -= item.bobFrame / 3;
			// The text starts 10 px right of the clamped x.
			GameState.font.draw(graphics, item.label, itemX + 10, y, Graphics.VCENTER);
		}

	}

}
