/*
 * Declares a test for whether filename exists under path.
 */
package melderia.apps.tools.util;

public interface FileFinderInterface {
  public boolean find(String filename, String path);
}
