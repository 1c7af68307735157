// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds one state; the game's holds every combination.
 */
public record StateDefinition<O, S>(S any) {
  public static final class Builder<O, S> {
    public final Map<Property<?>, Comparable<?>> values = new HashMap<>();

    public Builder<O, S> add(Property<?>... properties) {
      // Unset until the block registers its default state.
      Arrays.stream(properties).forEach(property -> values.put(property, null));
      return this;
    }
  }
}
