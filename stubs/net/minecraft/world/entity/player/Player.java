// Stand-in.
package net.minecraft.world.entity.player;

public class Player {
  private double x, y, z;
  private boolean shiftKeyDown, spectator;

  public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public boolean isShiftKeyDown() { return shiftKeyDown; }
  public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
  public boolean isSpectator() { return spectator; }
  /**
   * A plain flag; the game derives it from the game mode.
   */
  public void setSpectator(boolean spectator) { this.spectator = spectator; }

  public double distanceToSqr(double x, double y, double z) {
    return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
  }
}
