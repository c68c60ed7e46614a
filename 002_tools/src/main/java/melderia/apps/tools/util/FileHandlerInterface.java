/*
 * Declares sequential line-based file access that reports errors through fault rather than
 * exceptions.
 */
package melderia.apps.tools.util;

public interface FileHandlerInterface {
  public void open(String filename);
	public void create(String path, String filename);
	public void close();
	public String read();
	public void write(String data);
	public boolean fault();
}
