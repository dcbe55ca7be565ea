/*
 * Adds BufferedReader constructors that open a file by name or File, using the platform default
 * charset through FileReader or a named charset through InputStreamReader.
 */
package arac.zivir;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class MyFileReader extends BufferedReader{

	public MyFileReader(Reader in) {
		super(in);
	}
	public MyFileReader(File f) throws FileNotFoundException {
		super(new FileReader(f));
	}
	public MyFileReader(String f) throws FileNotFoundException {
		super(new FileReader(f));
	}
	/**
	 * An unknown or malformed charset name makes Charset.forName throw an unchecked exception; a
	 * missing file throws FileNotFoundException.
	 */
	public MyFileReader(String f,String cs) throws FileNotFoundException {
		super(new InputStreamReader(new FileInputStream(f),
                Charset.forName(cs)));
	}
	public MyFileReader(File f,String cs) throws FileNotFoundException {
		super(new InputStreamReader(new FileInputStream(f),
                Charset.forName(cs)));
	}
	
}
