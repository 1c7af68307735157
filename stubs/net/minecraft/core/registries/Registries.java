// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only block and item keys, unlike Minecraft's many.
 */
public final class Registries {
  public static final ResourceKey<Registry<Block>> BLOCK =
      new ResourceKey<>(new Identifier("minecraft", "block"));
  public static final ResourceKey<Registry<Item>> ITEM =
      new ResourceKey<>(new Identifier("minecraft", "item"));
}
