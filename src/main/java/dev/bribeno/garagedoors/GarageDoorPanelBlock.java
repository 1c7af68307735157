/*
 * Defines the door panel block: a full cube while closed and no shape while open, carrying a
 * horizontal FACING and the OPEN flag that something else must set. It has no tick, use or
 * neighbour handling of its own, so a panel changes only when other code writes its state.
 */
package dev.bribeno.garagedoors;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class GarageDoorPanelBlock extends HorizontalDirectionalBlock {
  public static final BooleanProperty OPEN = BooleanProperty.create("open");
  public static final MapCodec<GarageDoorPanelBlock> CODEC = simpleCodec(GarageDoorPanelBlock::new);

  public GarageDoorPanelBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // createBlockStateDefinition has already run inside the superclass constructor, so both
    // properties exist here; new panels start closed and facing north.
    registerDefaultState(
        stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false));
  }

  @Override
  protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
    return CODEC;
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(FACING, OPEN);
  }

  @Override
  protected VoxelShape getShape(
      BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    // An open panel is the opened part of the door: nothing to see, hit or walk into.
    return state.getValue(OPEN) ? Shapes.empty() : Shapes.block();
  }
}
