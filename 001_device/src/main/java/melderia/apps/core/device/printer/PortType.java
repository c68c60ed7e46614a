/*
 * Type-safe constants for how a printer is reached, compared by identity; toString returns the
 * byte code, 3 or 4.
 */
package melderia.apps.core.device.printer;

public final class PortType {
  private byte portType;

  public static final PortType USB = new PortType((byte)3);
  public static final PortType NETWORK = new PortType((byte)4);

  private PortType(byte portType) {
    this.portType = portType;
  }

  public String toString() {
    return String.valueOf(this.portType);
  }
}
