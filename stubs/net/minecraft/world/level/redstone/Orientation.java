// Stand-in.
package net.minecraft.world.level.redstone;

/**
 * Holds nothing here, unlike Minecraft's.
 */
public final class Orientation {}
