/*
 * Queues an Event with first argument 1 at the owner's position times 24 (x 3 becomes 72),
 * carrying the item's id, then gives the owner the stored name.
 */
package Pooh;

final class PlaceAction implements Action
{

	private World owner;
	
	private final InventoryEntry definition;
	
	private final String name;

	/**
	 * Constructs a new <code>PlaceAction</code> object.
	 */
	PlaceAction(World owner, InventoryEntry item, String name)
	{
		this.owner = owner;
		this.definition = item;
		this.name = name;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void execute()
	{
		Event event = new Event(1, World.getX(this.owner) * 24, World.getY(this.owner) * 24, 1, this.definition.id);
		EventQueue.get().add(event);
		World.setName(this.owner, this.name);
	}

}
