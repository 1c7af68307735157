// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
  NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

  // Each step of the ordinal turns a quarter clockwise.
  public Direction rotate(Direction direction) {
    for (int turn = 0; turn < ordinal(); turn++) {
      direction = direction.getClockWise();
    }
    return direction;
  }
}
