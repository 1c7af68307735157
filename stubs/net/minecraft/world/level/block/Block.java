// Stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
  public static final int UPDATE_ALL = 3;
  protected final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultState;

  public Block(Properties properties) {
    var builder = new StateDefinition.Builder<Block, BlockState>();
    createBlockStateDefinition(builder);
    // Just one state, unlike the game's one per combination.
    stateDefinition = new StateDefinition<>(new BlockState(this, builder.values));
    defaultState = stateDefinition.any();
  }

  /**
   * Factory ignored; codec empty here.
   */
  protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
    return new MapCodec<>();
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
  protected final void registerDefaultState(BlockState state) { defaultState = state; }
  public final BlockState defaultBlockState() { return defaultState; }
  public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultState; }
}
