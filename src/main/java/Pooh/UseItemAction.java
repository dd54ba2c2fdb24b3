/*
 * Sends a use request for the stored id and level, narrowed to short and byte, then turns
 * Panel.useEnabled off; the third constructor argument is ignored.
 */
package Pooh;

final class UseItemAction implements Action
{

	private final int itemId;

	private final int itemLevel;

	/**
	 * Constructs a new <code>UseItemAction</code> object.
	 */
	UseItemAction(int id, int level, int unused)
	{
		this.itemId = id;
		this.itemLevel = level;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void execute()
	{
		Network.getInstance().useItem((short) this.itemId, (byte) this.itemLevel, 1);
		Panel.useEnabled = false;
	}

}
