/*
 * Wraps one line reader and one writer behind open, create, read, write and close, and records
 * failures in a flag instead of throwing. Each call resets the flag first, so fault reports only
 * the latest call.
 */
package melderia.apps.tools.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileHandler implements FileHandlerInterface {
	private BufferedReader buffRead= null;
	private BufferedWriter buffWrite= null;
	private boolean error=false;

	public FileHandler() {
		//Default constructor
	}

	@Override
	public void open(String filename) {
		try
		{
			error = false;
			// Only the reader is opened here, so write needs create first.
			buffRead = new BufferedReader (new FileReader(filename));
		}
		catch(FileNotFoundException ex)
		{
			error = true;
		} catch(IOException ioe) { 
			error = true;
		}
	}

	@Override
	public void create(String path, String filename) {
		try
		{
			error = false;
			new File(path).mkdirs();
			// The writer is opened first because it creates or empties the file, and the reader
			// then needs that file to exist; path is used only for the directories.
			buffWrite = new BufferedWriter (new FileWriter(filename));
			buffRead = new BufferedReader(new FileReader(filename));
		} catch(IOException ex) {
			error = true;
		}
	}

	@Override
	public void close() {
		try {
			if (buffRead != null)
				buffRead.close();
			if (buffWrite != null)
				buffWrite.close();
			error = false;
		} catch(IOException e) {
			error = true;
		}
	}

	@Override
	public String read() {
		String data;

		try {
			error = false;
			// Returns null at end of file as well as on error; fault tells the two apart.
			data = buffRead.readLine();
		} catch(IOException e) {
			error = true;
			data = null;
		}
		return data;
	}

	@Override
	public void write(String data) {
		try {
			error = false;
			buffWrite.write(data);
		} catch (IOException e) {
			error = true;
		}
	}

	@Override
	public boolean fault() {
		return error;
	}
}
