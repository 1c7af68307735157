/*
 * Registers the panel and controller blocks when the mod initializes, each with a block item under
 * the same identifier in the mod's namespace. The controller compares blocks against
 * GARAGE_DOOR_PANEL to recognize door panels, so that field must be set before any controller
 * ticks.
 */
package dev.bribeno.garagedoors;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class GarageDoorsMod implements ModInitializer {
  public static final String MOD_ID = "modular_garage_doors";

  /**
   * Both fields stay null until onInitialize assigns them.
   */
  public static GarageDoorPanelBlock GARAGE_DOOR_PANEL;
  public static GarageDoorControllerBlock GARAGE_DOOR_CONTROLLER;

  @Override
  public void onInitialize() {
    GARAGE_DOOR_PANEL = registerBlock(
            "garage_door_panel",
            new GarageDoorPanelBlock(
                    blockProperties("garage_door_panel")
                            .mapColor(MapColor.METAL)
                            .strength(3.5f)
                            .sound(SoundType.METAL)
                            .requiresCorrectToolForDrops()
                            .noOcclusion()));

    GARAGE_DOOR_CONTROLLER = registerBlock(
            "garage_door_controller",
            new GarageDoorControllerBlock(
                    blockProperties("garage_door_controller")
                            .mapColor(MapColor.METAL)
                            .strength(4.0f)
                            .sound(SoundType.METAL)
                            .requiresCorrectToolForDrops()));
  }

  /**
   * The properties carry the block's registry key, and it must match the key registerBlock later
   * uses, so both calls have to be given the same path.
   */
  private static BlockBehaviour.Properties blockProperties(String path) {
    var id = Identifier.fromNamespaceAndPath(MOD_ID, path);
    var key = ResourceKey.create(Registries.BLOCK, id);

    return BlockBehaviour.Properties.of().setId(key);
  }

  private static <T extends Block> T registerBlock(String path, T block) {
    var id = Identifier.fromNamespaceAndPath(MOD_ID, path);
    var blockKey = ResourceKey.create(Registries.BLOCK, id);
    Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

    var itemKey = ResourceKey.create(Registries.ITEM, id);
    var itemSettings = new Item.Properties().setId(itemKey);
    // The item is registered under the same identifier as the block, which lets the block be held
    // and placed.
    Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, itemSettings));

    return block;
  }
}
