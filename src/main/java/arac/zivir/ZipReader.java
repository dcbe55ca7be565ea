/*
 * Extracts each zip entry under an output directory, rejecting any entry whose resolved path
 * leaves that directory. Errors are printed, not thrown, so callers cannot tell a partial
 * extraction from a full one.
 */
package arac.zivir;

import java.io.File;
import java.io.IOException;

public class ZipReader {
	public static void read(String zipFileName,String outdir){
		
		
		
		// mkdir creates only the last path level, so the parent of outdir must already exist.
		new File(outdir).mkdir();
		
		  java.io.FileInputStream theFile = null;
		  java.util.zip.ZipInputStream stream = null;
		  try {
		    byte[] buffer = new byte[2048];
		    theFile = new java.io.FileInputStream(zipFileName);
		    stream = new java.util.zip.ZipInputStream(theFile);
		    java.util.zip.ZipEntry entry;
		    int entryNo = 0;
		    String baseDir = new File(outdir).getCanonicalPath() + File.separator;
		    while ((entry = stream.getNextEntry()) != null) {
		      String outpath = outdir +"/" +entry.getName();
		      // baseDir ends with a separator, so a sibling such as outdir2 fails the prefix test;
		      // the IOException ends the loop, leaving earlier entries on disk.
		      if (!new File(outpath).getCanonicalPath().startsWith(baseDir)) {
		        throw new IOException("Entry is outside of the target dir: " + entry.getName());
		      }
		      System.out.println(outpath +" --- " + entryNo);entryNo++;
		      if (entry.isDirectory()) {
		        new File(outpath).mkdirs();
		        continue;
		      }
		      new File(outpath).getParentFile().mkdirs();
		         java.io.FileOutputStream output = null;

		      try {
		        output =  new java.io.FileOutputStream(outpath);
		        int len = 0;
		        // read returns -1 at the end of the current entry, which ends the 2048-byte copy
		        // loop.
		        while ((len= stream.read(buffer)) > 0) {
		          output.write(buffer, 0, len);
		        }
		          stream.closeEntry();
		      } finally {
		        // we must always close the output file
		        
		        if (output!=null) output.close();
		        
		      }
		      
		    }
		    
		  } catch (Exception e) {
			  e.printStackTrace();
		  } finally {
			  // we must always close the zip file.
		    try {
				if (stream != null) stream.close();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		  }

	
	}
	public static void main(String[] args){
		read("D:/eclipse/raporlar.zip","qqqq");
	}
	
}
