// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
  public Block getBlock() { return block; }

  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) {
    // A missing property gives null here; the game throws IllegalArgumentException.
    return (T) values.get(property);
  }

  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("No property " + property);
    }
    // Any value is accepted into a fresh state; the game checks the value and returns one shared
    // state per combination.
    var changed = new HashMap<>(values);
    changed.put(property, value);
    return new BlockState(block, changed);
  }

  public BlockState rotate(Rotation rotation) { return block.rotate(this, rotation); }
  public BlockState mirror(Mirror mirror) { return block.mirror(this, mirror); }

  public VoxelShape getShape(BlockGetter level, BlockPos pos) {
    return block.getShape(this, level, pos, null);
  }

  public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
    block.tick(this, level, pos, random);
  }

  public void onPlace(Level level, BlockPos pos, BlockState oldState) {
    block.onPlace(this, level, pos, oldState, false);
  }

  public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock) {
    block.neighborChanged(this, level, pos, neighborBlock, null, false);
  }

  public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
    return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
  }
}
