// Stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
  public int getX() { return x; }
  public int getY() { return y; }
  public int getZ() { return z; }
  public BlockPos above(int steps) { return relative(Direction.UP, steps); }
  public BlockPos relative(Direction direction) { return relative(direction, 1); }

  public BlockPos relative(Direction direction, int steps) {
    return new BlockPos(x + direction.x * steps, y + direction.y * steps, z + direction.z * steps);
  }
}
