package melderia.apps.unix.wsu;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Runs shell commands through /bin/sh -c and collects their output. It keeps the exit value of the
 * most recent run, so one instance should not run commands from several threads at once.
 */
public class SystemAction
{
	final int IOEXCEPTION = -500;
	final int EXCEPTION = -501;
	final int SCRIPTNOTFOUND = -502;

	private EventListenerList changeListeners = null;

	public SystemAction()
	{
		// Initialize the listener list
		changeListeners = new EventListenerList();
  	 }

	public Vector execute(String command , boolean isFire)
    {
		Vector inVector = new Vector();
		Vector errVector = new Vector(1);

		Process proc = null;

		String[] comm = new String[3];
		comm[0] = "/bin/sh";
		comm[1] = "-c";
		comm[2] = command;

		try
		{
			// The command string goes to the shell unchanged, so quoting and metacharacters are
			// interpreted by sh.
			proc =  Runtime.getRuntime().exec(comm);

			// Run a thread to collect the stdout from the script
			Thread inThread = new StreamReadThread(proc.getInputStream(), inVector, isFire);
			// stdout and stderr are drained on separate threads so a full pipe buffer cannot block
			// the child and deadlock waitFor.
			inThread.start();

			// Run a thread to collect the stderr from the script
			Thread errThread = new StreamReadThread(proc.getErrorStream(),errVector, false);
			errThread.start();

			// Wait for the script to complete
			exitValue= proc.waitFor();

			// Give the two stream threads a chance to complete
			inThread.join();
			errThread.join();
		}
		catch (Exception e)
		{
			// Any failure, including interruption, is recorded as -501. Whatever lines were read
			// so far are still returned.
			exitValue=EXCEPTION;
		}

     	Debug.TRACE(this,"\nExecuted Command \"" + command + "\"  ExitValue = " + exitValue);

		System.out.println ("\nStdOut:");
		for (int i = 0; i < inVector.size(); i++)
		{
			System.out.println(inVector.elementAt(i).toString());
		}
		System.out.println ("\nStdErr:");
		for (int i = 0; i < errVector.size(); i++)
		{
			System.out.println(errVector.elementAt(i).toString());
		}

		return inVector;
    }

/** Returns the exit value of the last executed command
  */
  public int getExitValue()
  {
    return exitValue;
  }

  public void addChangeListener(ChangeListener listener)
  {
    changeListeners.add(ChangeListener.class, listener);
  }

  public void removeChangeListener(ChangeListener listener)
  {
    changeListeners.remove(ChangeListener.class, listener);
  }

	/**
	 * Walks the listener array from the end in (class, listener) pairs. Each ChangeListener is
	 * cast to StreamChangeListener, so registering a plain ChangeListener throws
	 * ClassCastException.
	 */
	public void fireChange(String line)
  	{
    	 ChangeEvent event = new ChangeEvent(this);
    	 Object[] listener = changeListeners.getListenerList();

    	 for (int q = listener.length - 2; q >= 0; q -= 2)
	{
		if (listener[q] == ChangeListener.class)
	      	{
			// Pass the line read to the stream listener
			StreamChangeListener streamListener = (StreamChangeListener) listener[q + 1];
	        	streamListener.streamStateChanged(event, line);
      		}
	}
  	}

	/** A class to facilitate the reading of a stream in a separate thread
      * The read from the stream is blocking so the thread is required
      * if this class is used on both stdout and stderr streams on the same shell
      * script or process.
	  */
	class StreamReadThread extends Thread
	{
		private InputStream in;
		private Vector  output;
		private boolean isFire;

		/** Constructor to create a separate thread for stream reading
		  * @param in input stream that will be read
		  * @param output Vector to place the lines read
		  * @param isFire whether each line read is passed to the change listeners
  		  */
  	public StreamReadThread(InputStream in,Vector output, boolean isFire)
	{
		this.in     = in;
		this.output = output;
		this.isFire = isFire;
	}
        @Override
        public void run()
	{
		String line = null;

		try
		{
			InputStreamReader inReader = new InputStreamReader(in);
			BufferedReader reader = new  BufferedReader(inReader);
			while ((line = reader.readLine()) != null)
			{
				if(isFire)
				{
					// This runs on the reader thread, not the Swing event thread.
					fireChange(line);
				}
				output.add(line);
			}
		}
		catch (Exception e)
		{
		}
	}
	}

/**
 * Stays -1 until the first command finishes.
 */
private int exitValue = -1;
}
