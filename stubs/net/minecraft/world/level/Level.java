// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
  private static final BlockState AIR = new Block(Block.Properties.of()).defaultBlockState();
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Set<BlockPos> signals = new HashSet<>();
  private final List<Player> players = new ArrayList<>();

  public boolean isClientSide() { return false; }
  public abstract void scheduleTick(BlockPos pos, Block block, int delay);
  public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
  public void addPlayer(Player player) { players.add(player); }

  public void setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    blocks.put(pos, state);
    if (old.getBlock() != state.getBlock()) {
      state.onPlace(this, pos, old);
    }
    // Neighbours hear of every write with exactly UPDATE_ALL, same state or not; the game tests
    // the flag bit and skips unchanged states.
    if (flags == Block.UPDATE_ALL) {
      updateNeighbours(pos);
    }
  }

  public void setSignal(BlockPos pos, boolean on) {
    if (on ? signals.add(pos) : signals.remove(pos)) {
      updateNeighbours(pos);
    }
  }

  /**
   * Power here is only setSignal's positions; the game asks neighbouring blocks.
   */
  public boolean hasNeighborSignal(BlockPos pos) {
    return Arrays.stream(Direction.values()).anyMatch(side -> signals.contains(pos.relative(side)));
  }

  private void updateNeighbours(BlockPos pos) {
    Block block = getBlockState(pos).getBlock();
    for (Direction side : Direction.values()) {
      BlockPos next = pos.relative(side);
      getBlockState(next).handleNeighborChanged(this, next, block);
    }
  }

  public Player getNearestPlayer(
      double x, double y, double z, double distance, Predicate<Player> predicate) {
    return players.stream()
        .filter(predicate)
        .filter(player -> player.distanceToSqr(x, y, z) < distance * distance)
        .min(Comparator.comparingDouble(player -> player.distanceToSqr(x, y, z)))
        .orElse(null);
  }
}
