// Stand-in.
package net.minecraft.world.level.block;

import static net.minecraft.core.Direction.*;

import net.minecraft.core.Direction;

public enum Mirror {
  NONE, LEFT_RIGHT, FRONT_BACK;

  // LEFT_RIGHT swaps north and south, FRONT_BACK east and west.
  public Rotation getRotation(Direction facing) {
    boolean flipped = this == LEFT_RIGHT ? facing == NORTH || facing == SOUTH
        : this == FRONT_BACK && (facing == EAST || facing == WEST);
    return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
  }
}
