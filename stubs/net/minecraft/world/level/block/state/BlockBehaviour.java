// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
  protected void onPlace(
      BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

  protected InteractionResult useWithoutItem(
      BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    return InteractionResult.PASS;
  }

  protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
      Orientation neighborOrientation, boolean movedByPiston) {}

  protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
  protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
  protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

  protected VoxelShape getShape(
      BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    return Shapes.block();
  }

  /**
   * Every setting is dropped and this returned; the game's Properties keep them for the block.
   */
  public static class Properties {
    public static Properties of() { return new Properties(); }
    public Properties setId(ResourceKey<Block> key) { return this; }
    public Properties mapColor(MapColor color) { return this; }
    public Properties strength(float strength) { return this; }
    public Properties sound(SoundType sound) { return this; }
    public Properties requiresCorrectToolForDrops() { return this; }
    public Properties noOcclusion() { return this; }
  }
}
