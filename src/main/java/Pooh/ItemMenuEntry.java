/*
 * Menu entry for one inventory slot, which caches the slot's entry when built. It paints the
 * item's icon centred in an icon cell. On selection, if this entry is highlighted, it writes the
 * item's name and count to the panel.
 */
package Pooh;

import javax.microedition.lcdui.Graphics;

final class ItemMenuEntry extends MenuItem
{
    private InventoryEntry item;
    private final int index;

    ItemMenuEntry(String name, int id, int index)
    {
        super(name, 13, id);
        this.index = index;
        // The entry is read only once, so a different entry put at this index later is not picked
        // up.
        this.item = (InventoryEntry) Inventory.entries.elementAt(index);
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        ItemDef imageDef = Inventory.getDef(item.id);
        imageDef.draw(g, x + (Panel.iconSize / 2), y + (Panel.iconSize / 2));
    }

    public final void onSelect()
    {
        // show the item's details, if the item is highlighted
        if (Panel.open && index == Panel.selection - Inventory.getFixedEntries().size())
        {
            Panel.clearLines();

            Panel.addLine(Inventory.getDef(item.id).name);

            ItemDef itemDef = Inventory.getDef(item.id );
            int effectiveCount = item.count;
            // For type 4 or type 1, the shown count drops by the size of in-use list 1 or 0.
            if (itemDef.type == 4)
            {
            	effectiveCount -= Inventory.inUse[1].size();
            }
            else if (itemDef.type == 1)
            {
            	effectiveCount -= Inventory.inUse[0].size();
            }
            Panel.addLine(new StringBuffer().append(Text.countPrefix).append(effectiveCount).toString());
        }
    }
}
