/*
 * Checked exception thrown by ValueRange when the lower bound exceeds the upper bound.
 */
package melderia.apps.tools.util;

public class InvalidRangeException extends Exception {
	private static final long serialVersionUID = 2122818568393802071L;

	public InvalidRangeException() { 
		super();
	}
	
	public InvalidRangeException(String msg) {
		super(msg);
	}
}
