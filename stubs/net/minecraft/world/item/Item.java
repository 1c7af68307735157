// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
  public Item(Properties properties) {}

  public static class Properties {
    /**
     * Key ignored; the game's Item needs it.
     */
    public Properties setId(ResourceKey<Item> key) { return this; }
  }
}
