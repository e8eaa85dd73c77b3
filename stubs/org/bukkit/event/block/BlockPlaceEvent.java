// Stand-in for the Bukkit 1.8 API: a player placed a block (the block already has the new type).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
	private final ItemStack inHand;
	private final Player player;

	public BlockPlaceEvent(Block placed, ItemStack inHand, Player player) {
		super(placed);
		this.inHand = inHand;
		this.player = player;
	}

	public ItemStack getItemInHand() {
		return inHand;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
