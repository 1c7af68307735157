// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
  private final Map<Identifier, T> values = new HashMap<>();

  public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
    // Overwrites duplicates; the game's registry throws.
    registry.values.put(key.location(), value);
    return value;
  }

  public T getValue(Identifier id) { return values.get(id); }
}
