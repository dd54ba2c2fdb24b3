package Pooh;

/**
 * Looks up item amounts in the player's inventory.
 */
final class ItemCounts
{

	/**
	 * Returns the amount of the item with the given id, or 0 if the
	 * inventory has no entry for it.
	 * 
	 * @param _id
	 *            int
	 * @return int
	 */
	public static int getAmountById(int _id)
	{
		// Loop through the inventory entries until we find a matching id
		for (int i = 0; i < Inventory.entries.size(); i++)
		{
			InventoryEntry inventoryItem = (InventoryEntry) Inventory.entries.elementAt(i);
			// The first entry with a matching id wins and later duplicates are ignored. If no
			// entry matches, or there are none, 0 is returned.
			if (inventoryItem.id == _id)
			{
				return inventoryItem.count;
			}
		}
		return 0;
	}

}
