// Stand-in.
package com.mojang.serialization;

/**
 * Empty; the game's MapCodec encodes and decodes.
 */
public final class MapCodec<A> {}
