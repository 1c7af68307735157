/*
 * Drives a garage door built from panel blocks that stand in a grid beside the controller. The
 * controller's block state records whether the door should be open, whether it is receiving
 * redstone power, and whether it reacts to nearby players. Placement, clicks and neighbor signal
 * changes each update that state and schedule a tick. Each tick finds the panel grid, picks a
 * target state, flips one row of panels and reschedules itself. It steps every 2 ticks while rows
 * remain to move and every 10 ticks otherwise, so a placed controller keeps polling.
 */
package dev.bribeno.garagedoors;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

public final class GarageDoorControllerBlock extends HorizontalDirectionalBlock {
  public static final int MAX_WIDTH = 7;
  public static final int MAX_HEIGHT = 5;

  private static final int ANIMATION_TICKS = 2;
  private static final int SENSOR_TICKS = 10;
  /**
   * These two distances give hysteresis. A player within 5.5 blocks of the door's center opens it,
   * but an open door stays open until nobody is within 7.5, so a player standing around 6 blocks
   * away doesn't make it flap.
   */
  private static final double OPEN_DISTANCE = 5.5;
  private static final double CLOSE_DISTANCE = 7.5;

  public static final BooleanProperty OPEN = BooleanProperty.create("open");
  public static final BooleanProperty POWERED = BooleanProperty.create("powered");
  public static final BooleanProperty AUTOMATIC = BooleanProperty.create("automatic");
  public static final MapCodec<GarageDoorControllerBlock> CODEC =
      simpleCodec(GarageDoorControllerBlock::new);

  public GarageDoorControllerBlock(BlockBehaviour.Properties properties) {
    super(properties);
    registerDefaultState(
        stateDefinition
            .any()
            .setValue(FACING, Direction.NORTH)
            .setValue(OPEN, false)
            .setValue(POWERED, false)
            .setValue(AUTOMATIC, true));
  }

  @Override
  protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
    return CODEC;
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(FACING, OPEN, POWERED, AUTOMATIC);
  }

  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // A controller placed beside an active signal starts out both powered and open, so its first
    // tick drives the door open.
    boolean powered = context.getLevel().hasNeighborSignal(context.getClickedPos());
    return defaultBlockState()
        .setValue(FACING, context.getHorizontalDirection().getOpposite())
        .setValue(OPEN, powered)
        .setValue(POWERED, powered)
        .setValue(AUTOMATIC, true);
  }

  @Override
  public void onPlace(
      BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    if (!level.isClientSide()) {
      // This one call starts the loop, because every path through tick schedules the next tick.
      level.scheduleTick(pos, this, 1);
    }
  }

  @Override
  protected InteractionResult useWithoutItem(
      BlockState state,
      Level level,
      BlockPos pos,
      Player player,
      BlockHitResult hitResult) {
    if (level.isClientSide()) {
      return InteractionResult.SUCCESS;
    }

    // Sneaking toggles automatic mode; a plain click toggles the door manually.
    BlockState newState;
    if (player.isShiftKeyDown()) {
      newState = state.setValue(AUTOMATIC, !state.getValue(AUTOMATIC));
    } else {
      // A manual toggle also switches automatic mode off. Otherwise the next tick's player check
      // would overrule the click.
      newState = state.setValue(AUTOMATIC, false).setValue(OPEN, !state.getValue(OPEN));
    }

    level.setBlock(pos, newState, Block.UPDATE_ALL);
    level.scheduleTick(pos, this, 1);
    return InteractionResult.CONSUME;
  }

  @Override
  protected void neighborChanged(
      BlockState state,
      Level level,
      BlockPos pos,
      Block neighborBlock,
      Orientation neighborOrientation,
      boolean movedByPiston) {
    if (level.isClientSide()) {
      return;
    }

    boolean powered = level.hasNeighborSignal(pos);
    // The controller reacts only to edges in the signal, not to every neighbor update. A rising
    // edge forces the door open. A falling edge closes it only in manual mode; in automatic mode
    // OPEN is left for the next tick's player check.
    if (powered != state.getValue(POWERED)) {
      BlockState updatedState = state.setValue(POWERED, powered);
      if (powered) {
        updatedState = updatedState.setValue(OPEN, true);
      } else if (!state.getValue(AUTOMATIC)) {
        updatedState = updatedState.setValue(OPEN, false);
      }
      level.setBlock(pos, updatedState, Block.UPDATE_ALL);
      level.scheduleTick(pos, this, 1);
    }
  }

  @Override
  public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    DoorArea door = findDoor(level, pos, state.getValue(FACING));
    if (door == null) {
      // With no valid door, the controller keeps polling at the slow rate, so a door built later
      // is still picked up.
      level.scheduleTick(pos, this, SENSOR_TICKS);
      return;
    }

    boolean open = state.getValue(OPEN);
    boolean powered = state.getValue(POWERED);
    boolean automatic = state.getValue(AUTOMATIC);
    // Power overrides everything, automatic mode follows player distance, and manual mode keeps
    // the current OPEN value.
    boolean targetOpen = open;
    if (powered) {
      targetOpen = true;
    } else if (automatic) {
      // The radius depends on the current state: an open door uses the larger closing distance.
      targetOpen = hasNearbyPlayer(level, door, open ? CLOSE_DISTANCE : OPEN_DISTANCE);
    }

    if (targetOpen != open) {
      level.setBlock(pos, state.setValue(OPEN, targetOpen), Block.UPDATE_ALL);
    }

    // Move one row per tick so the door animates row by row.
    int row = findNextRow(level, door, targetOpen);
    if (row >= 0) {
      for (int offset = 0; offset < door.width; offset++) {
        BlockPos panelPos = door.start.relative(door.across, offset).above(row);
        BlockState panelState = level.getBlockState(panelPos);
        if (panelState.getBlock() == GarageDoorsMod.GARAGE_DOOR_PANEL) {
          // Each panel takes the controller's facing as it moves, so the whole door shares one
          // orientation.
          level.setBlock(
              panelPos,
              panelState
                  .setValue(GarageDoorPanelBlock.FACING, door.facing)
                  .setValue(GarageDoorPanelBlock.OPEN, targetOpen),
              Block.UPDATE_ALL);
        }
      }
    }

    // The rows are rescanned after the update. If another row still differs, the next step comes
    // in 2 ticks; once the door has fully moved, the controller falls back to the 10-tick poll.
    int delay = findNextRow(level, door, targetOpen) >= 0 ? ANIMATION_TICKS : SENSOR_TICKS;
    level.scheduleTick(pos, this, delay);
  }

  @Override
  public BlockState rotate(BlockState state, Rotation rotation) {
    return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
  }

  @Override
  public BlockState mirror(BlockState state, Mirror mirror) {
    // A mirror is applied as the rotation it implies for the current facing.
    return state.rotate(mirror.getRotation(state.getValue(FACING)));
  }

  private static boolean hasNearbyPlayer(ServerLevel level, DoorArea door, double distance) {
    BlockPos otherCorner = door.start.relative(door.across, door.width - 1);
    // For example, start x=10 with width 3 running east gives otherCorner x=12 and
    // centerX=(10+12+1)/2=11.5, the middle of blocks 10 to 12. On the axis the door doesn't run
    // along, both corners share a coordinate, so z=5 gives 5.5, the block center.
    double centerX = (door.start.getX() + otherCorner.getX() + 1.0) / 2.0;
    // For example, height 4 starting at y=64 gives centerY=66.
    double centerY = door.start.getY() + door.height / 2.0;
    double centerZ = (door.start.getZ() + otherCorner.getZ() + 1.0) / 2.0;
    return level.getNearestPlayer(centerX, centerY, centerZ, distance, EntitySelector.NO_SPECTATORS)
        != null;
  }

  // Opening starts at the bottom row, closing starts at the top row.
  private static int findNextRow(Level level, DoorArea door, boolean open) {
    // This returns the index of the first row that differs from the target, in scan order, or -1
    // when every row already matches.
    if (open) {
      for (int row = 0; row < door.height; row++) {
        if (rowNeedsChange(level, door, row, true)) {
          return row;
        }
      }
      return -1;
    }

    for (int row = door.height - 1; row >= 0; row--) {
      if (rowNeedsChange(level, door, row, false)) {
        return row;
      }
    }
    return -1;
  }

  /**
   * This returns true only if some panel's OPEN value differs from the target before any non-panel
   * block is met. A row interrupted by a missing panel therefore counts as finished.
   */
  private static boolean rowNeedsChange(Level level, DoorArea door, int row, boolean open) {
    for (int offset = 0; offset < door.width; offset++) {
      BlockState state = level.getBlockState(door.start.relative(door.across, offset).above(row));
      if (state.getBlock() != GarageDoorsMod.GARAGE_DOOR_PANEL) {
        return false;
      }
      if (state.getValue(GarageDoorPanelBlock.OPEN) != open) {
        return true;
      }
    }
    return false;
  }

  /**
   * Both sides of the controller are searched. When both hold a door, the larger area wins, and
   * ties go to the clockwise side. The result is null if neither side has a door of at least 2 by
   * 2.
   */
  private static DoorArea findDoor(Level level, BlockPos controllerPos, Direction facing) {
    DoorArea clockwise =
        findDoorOnSide(level, controllerPos, facing, facing.getClockWise());
    DoorArea counterClockwise =
        findDoorOnSide(level, controllerPos, facing, facing.getCounterClockWise());
    if (clockwise == null) {
      return counterClockwise;
    }
    if (counterClockwise == null) {
      return clockwise;
    }
    return clockwise.width * clockwise.height >= counterClockwise.width * counterClockwise.height
        ? clockwise
        : counterClockwise;
  }

  private static DoorArea findDoorOnSide(
      Level level,
      BlockPos controllerPos,
      Direction facing,
      Direction across) {
    // The door starts at the block right beside the controller, so the controller must sit level
    // with the bottom row, touching one end of it.
    BlockPos start = controllerPos.relative(across);
    int width = 0;
    // Width counts consecutive panels outward from the controller, up to 7.
    while (width < MAX_WIDTH
        && level.getBlockState(start.relative(across, width)).getBlock()
            == GarageDoorsMod.GARAGE_DOOR_PANEL) {
      width++;
    }
    if (width < 2) {
      return null;
    }

    int height = 0;
    // Height counts rows upward that are completely filled across the found width, up to 5, and
    // stops at the first gap.
    for (int row = 0; row < MAX_HEIGHT; row++) {
      boolean allPanels = true;
      for (int offset = 0; offset < width; offset++) {
        if (level.getBlockState(start.relative(across, offset).above(row)).getBlock()
            != GarageDoorsMod.GARAGE_DOOR_PANEL) {
          allPanels = false;
          break;
        }
      }
      if (!allPanels) {
        break;
      }
      height++;
    }
    if (height < 2) {
      return null;
    }

    return new DoorArea(start, across, facing, width, height);
  }

  /**
   * start is the bottom panel next to the controller, and rows extend from it in the across
   * direction. facing is copied from the controller. width and height are counts of blocks.
   */
  private static final class DoorArea {
    final BlockPos start;
    final Direction across;
    final Direction facing;
    final int width;
    final int height;

    DoorArea(
        BlockPos start,
        Direction across,
        Direction facing,
        int width,
        int height) {
      this.start = start;
      this.across = across;
      this.facing = facing;
      this.width = width;
      this.height = height;
    }
  }
}
