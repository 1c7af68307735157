// Stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Lacks the game's rotate and mirror, which turn FACING.
 */
public abstract class HorizontalDirectionalBlock extends Block {
  public static final Property<Direction> FACING = new Property<>("facing") {};

  protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
  protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();
}
