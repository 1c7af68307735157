// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ServerLevel extends Level {
  private final Map<BlockPos, Long> ticks = new LinkedHashMap<>();
  private final RandomSource random = new RandomSource();
  private long time;

  // One pending tick per position, a second request dropped; a due one leaves before it runs.
  public void scheduleTick(BlockPos pos, Block block, int delay) {
    ticks.putIfAbsent(pos, time + delay);
  }

  public void tick() {
    time++;
    for (BlockPos pos : List.copyOf(ticks.keySet())) {
      if (ticks.get(pos) <= time) {
        ticks.remove(pos);
        getBlockState(pos).tick(this, pos, random);
      }
    }
  }
}
