/*
 * Checks the mod in GarageDoorExample's world: the mod loads once into the shared registries, and
 * JUnit makes a fresh instance per test, so each test starts with the closed 3x3 door and its
 * south-facing controller. playerAt ticks until the door has been still for 20 ticks, so the
 * helpers read a settled door.
 */
import static dev.bribeno.garagedoors.GarageDoorControllerBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.bribeno.garagedoors.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import org.junit.jupiter.api.*;

class GarageDoorsTest extends GarageDoorExample {
  static final String OPEN_DOOR = "...\n...\n...\n", CLOSED_DOOR = "###\n###\n###\n";

  @BeforeAll
  static void startMod() throws Exception {
    loadMod();
  }

  boolean panelOpen(int x, int y) { return at(x, y).getValue(GarageDoorPanelBlock.OPEN); }

  String doorWithPlayerAt(double distance) {
    playerAt(distance);
    return rows();
  }

  void click(boolean sneaking) {
    player.setShiftKeyDown(sneaking);
    at(0, 0).useWithoutItem(level, player, new BlockHitResult(new BlockPos(0, 0, 0)));
  }

  @Test
  void loadingRegistersBlocksWithTheirItems() {
    var id = Identifier.fromNamespaceAndPath(GarageDoorsMod.MOD_ID, "garage_door_controller");
    assertSame(BuiltInRegistries.BLOCK.getValue(id), at(0, 0).getBlock());
    id = Identifier.fromNamespaceAndPath(GarageDoorsMod.MOD_ID, "garage_door_panel");
    assertSame(BuiltInRegistries.BLOCK.getValue(id), at(1, 0).getBlock());
  }

  @Test
  void placedControllerFacesPlayerAndOpensBesideSignal() {
    level.setSignal(new BlockPos(0, 9, 0), true);
    place(0, 0, 8, 8);
    // Placed with the NORTH context, the controller faces SOUTH, back toward the player.
    assertEquals(Direction.SOUTH, at(0, 0).getValue(FACING));
    // Placed beside a signal, the new controller starts OPEN and POWERED, otherwise like the one
    // at the origin.
    assertEquals(at(0, 0).setValue(OPEN, true).setValue(POWERED, true), at(0, 8));
  }

  // A smaller door west; above, a controller beside panels 1 wide and 1 tall.
  @Test
  void findsDoorsTwoByTwoAndTheLarger() {
    // place makes a controller wherever x is 0: the next line puts one at (0, 4) with a 3-wide,
    // 1-tall row east and, after the line below it, a 1-wide column west.
    place(-2, -1, 0, 1);
    place(-1, 3, 4, 4);
    place(-1, -1, 5, 6);
    // Only the origin controller's larger door opens; its 2x2 west door stays shut.
    assertEquals(OPEN_DOOR, doorWithPlayerAt(0.5));
    assertFalse(panelOpen(-1, 0) || panelOpen(-1, 4) || panelOpen(1, 4));
    place(-2, -2, 4, 6);
    doorWithPlayerAt(0.5);
    // Widened to 2x3, the west door now opens.
    assertTrue(panelOpen(-2, 4));
  }

  @Test
  void automaticDoorFollowsNearbyPlayersButNotSpectators() {
    player.setSpectator(true);
    assertEquals(CLOSED_DOOR, doorWithPlayerAt(3));
    player.setSpectator(false);
    // The door stays shut at 6.5 and opens at 5, then stays open at 7 and shuts only at 8.
    assertEquals(CLOSED_DOOR, doorWithPlayerAt(6.5));
    assertEquals(OPEN_DOOR, doorWithPlayerAt(5));
    assertEquals(OPEN_DOOR, doorWithPlayerAt(7));
    assertEquals(CLOSED_DOOR, doorWithPlayerAt(8));
  }

  @Test
  void clickTogglesDoorAndAutomaticOffButSneakingOnlyAutomatic() {
    click(false);
    // Open with the player 20 blocks off, so the click also turned automatic mode off.
    assertEquals(OPEN_DOOR, doorWithPlayerAt(20));
    click(false);
    assertEquals(CLOSED_DOOR, doorWithPlayerAt(2));
    var manual = at(0, 0);
    click(true);
    // A sneaking click changed only AUTOMATIC.
    assertEquals(manual.setValue(AUTOMATIC, true), at(0, 0));
  }

  @Test
  void signalOpensDoorAndItsLossClosesOnlyManualOne() {
    var signal = new BlockPos(0, 1, 0);
    level.setSignal(signal, true);
    assertEquals(OPEN_DOOR, doorWithPlayerAt(20));
    var powered = at(0, 0);
    level.setSignal(signal, false);
    // In automatic mode, losing the signal only clears POWERED and leaves the door open.
    assertEquals(powered.setValue(POWERED, false), at(0, 0));
    click(true);
    level.setSignal(signal, true);
    level.setSignal(signal, false);
    // In manual mode, losing the signal closes the door, and a player 2 blocks away leaves it
    // shut.
    assertEquals(CLOSED_DOOR, doorWithPlayerAt(2));
  }

  @Test
  void doorMovesRowByRowAndPanelsFaceController() {
    // Opening goes bottom row first and closing top row first, one row per step.
    assertEquals(List.of("###\n###\n...\n", "###\n...\n...\n", OPEN_DOOR), playerAt(3));
    assertEquals(Direction.SOUTH, at(3, 2).getValue(FACING));
    assertEquals(List.of("###\n...\n...\n", "###\n###\n...\n", CLOSED_DOOR), playerAt(12));
  }

  @Test
  void openPanelHasNoShape() {
    assertSame(Shapes.block(), at(1, 0).getShape(level, null));
    var open = at(1, 0).setValue(GarageDoorPanelBlock.OPEN, true);
    assertSame(Shapes.empty(), open.getShape(level, null));
  }

  @Test
  void rotatingAndMirroringTurnFacing() {
    assertEquals(Direction.WEST, at(0, 0).rotate(Rotation.CLOCKWISE_90).getValue(FACING));
    assertEquals(Direction.NORTH, at(0, 0).mirror(Mirror.LEFT_RIGHT).getValue(FACING));
  }
}
