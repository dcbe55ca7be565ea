/*
 * OutputStreamWriter that opens files with a named charset, optionally appending, and adds writeln
 * for line-at-a-time output.
 */
package arac.zivir;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/*********************
 * Varolan fonksiyonlarýn altýna bir de satýrsonuna satýrsonu bastýran fonksiyon
 */



public class MyFileWriter extends OutputStreamWriter{

	public MyFileWriter(OutputStream o) {
		super(o);
	}
	public MyFileWriter(File f,String cs) throws FileNotFoundException {
		super(new FileOutputStream(f),Charset.forName(cs));
	}
	public MyFileWriter(String f,String cs) throws FileNotFoundException {
		super(new FileOutputStream(f),Charset.forName(cs));
	}
	/**
	 * b is the FileOutputStream append flag: true writes after existing content, false truncates
	 * the file first.
	 */
	public MyFileWriter(File f,String cs,boolean b) throws FileNotFoundException {
		super(new FileOutputStream(f,b),Charset.forName(cs));
	}
	public MyFileWriter(String f,String cs,boolean b) throws FileNotFoundException {
		super(new FileOutputStream(f,b),Charset.forName(cs));
	}
	
	/**
	 * Always ends the line with a single '\n' on every platform; any exception is printed and
	 * swallowed, so callers get no sign that a write failed.
	 */
	public void writeln(String s){
		
		try {
			
			super.write(s);
			super.write('\n');
			
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void writeln(){
		writeln("");
	}
}
