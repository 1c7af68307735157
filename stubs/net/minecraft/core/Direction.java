// Stand-in.
package net.minecraft.core;

public enum Direction {
  // x grows to the east, z to the south.
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

  final int x, y, z;

  Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

  public Direction getOpposite() { return values()[ordinal() ^ 1]; }
  public Direction getCounterClockWise() { return getClockWise().getOpposite(); }

  public Direction getClockWise() {
    return switch (this) {
      case NORTH -> EAST;
      case EAST -> SOUTH;
      case SOUTH -> WEST;
      case WEST -> NORTH;
      default -> throw new IllegalStateException(name());
    };
  }
}
