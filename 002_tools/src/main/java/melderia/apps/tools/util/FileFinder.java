/*
 * Checks whether a file exists by joining path and filename as plain strings.
 */
package melderia.apps.tools.util;

import java.io.File;

public class FileFinder implements FileFinderInterface {

  @Override
  public boolean find (String filename, String path) {
    File file;
    boolean fileExists=false;

    // No separator is inserted, so path must end with one.
    file = new File(path+filename);	
    if (file.exists()) {
      fileExists = true;
    }	
    return fileExists;
  }

}
