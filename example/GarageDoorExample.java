// The start: plays the game's part, in the stand-in host.
import dev.bribeno.garagedoors.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

public class GarageDoorExample {
  final ServerLevel level = new ServerLevel();
  final Player player = new Player();

  // A controller at the origin, facing south, and a 3x3 door east of it.
  GarageDoorExample() {
    level.addPlayer(player);
    place(0, 3, 0, 0);
    place(1, 3, 1, 2);
  }

  // Starts fabric.mod.json's main entrypoint, as the game's loader does.
  static void loadMod() throws Exception {
    var json = GarageDoorExample.class.getResourceAsStream("/fabric.mod.json").readAllBytes();
    var main = new String(json).split("\"main\":\\[\"")[1].split("\"")[0];
    ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
  }

  // Places with the items, facing north at z=0: a controller at x=0, else panels.
  void place(int x0, int x1, int y0, int y1) {
    for (int x = x0; x <= x1; x++) {
      for (int y = y0; y <= y1; y++) {
        var id = x == 0 ? "garage_door_controller" : "garage_door_panel";
        var item = (BlockItem) BuiltInRegistries.ITEM.getValue(
            Identifier.fromNamespaceAndPath(GarageDoorsMod.MOD_ID, id));
        item.place(new BlockPlaceContext(level, new BlockPos(x, y, 0), Direction.NORTH));
      }
    }
  }

  BlockState at(int x, int y) { return level.getBlockState(new BlockPos(x, y, 0)); }

  // The door's rows, top first: # closed, . open.
  String rows() {
    String rows = "";
    for (int y = 2; y >= 0; y--) {
      for (int x = 1; x <= 3; x++) {
        rows += at(x, y).getValue(GarageDoorPanelBlock.OPEN) ? "." : "#";
      }
      rows += "\n";
    }
    return rows;
  }

  // Puts the player that far south of the door; gives its rows after each move, till it stands
  // still for twice the controller's poll.
  List<String> playerAt(double distance) {
    player.setPos(2.5, 1.5, 0.5 + distance);
    var moves = new ArrayList<String>();
    String last = rows();
    for (int still = 0; still < 20; still++) {
      level.tick();
      String now = rows();
      if (!now.equals(last)) {
        moves.add(last = now);
        still = 0;
      }
    }
    return moves;
  }

  // A player comes 3 blocks in front of the door, then walks away.
  public static void main(String[] args) throws Exception {
    loadMod();
    var example = new GarageDoorExample();
    example.playerAt(3).forEach(System.out::println);
    example.playerAt(12).forEach(System.out::println);
  }
}
