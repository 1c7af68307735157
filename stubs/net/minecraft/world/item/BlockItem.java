// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block block, Properties properties) {
    super(properties);
    this.block = block;
  }

  /**
   * Sets the state unchecked; the game tests placement first.
   */
  public void place(BlockPlaceContext context) {
    var state = block.getStateForPlacement(context);
    context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL);
  }
}
