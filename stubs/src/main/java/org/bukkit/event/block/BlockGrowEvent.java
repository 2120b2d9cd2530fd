// Stand-in for the Bukkit API: a crop is about to gain an age stage, or a new block to grow.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockGrowEvent extends Event implements Cancellable {
    private final Block block;
    private boolean cancelled;

    public BlockGrowEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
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
